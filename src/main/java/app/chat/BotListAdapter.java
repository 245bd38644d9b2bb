package app.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import h9.t_2;
import h9.x_2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import net.albs.assistant.R;
import net.albs.assistant.model.Bot;

import transform.ImageTransformation;

/**
 * The bot list: each row shows the bot's avatar and name and reports taps and long presses to
 * botClickListener.
 */
public final class BotListAdapter extends RecyclerView.Adapter<BotListAdapter.BotViewHolder> {

    public final Context context;
    public final List<Bot> bots;
    public OnBotClickListener botClickListener;

    public BotListAdapter(Context context, List<Bot> bots) {
        this.context = context;
        this.bots = bots;
    }

    public interface OnBotClickListener {
        void onBotClick(Bot bot, int position);

        void onBotLongClick(Bot bot, int position);
    }

    @Override
    public final BotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BotViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bot, parent, false));
    }

    /**
     * The avatar comes from the loader's cache only; on a miss BotAvatarCallback loads it online.
     */
    @Override
    public final void onBindViewHolder(BotViewHolder holder, int position) {
        Bot bot = this.bots.get(position);
        holder.name.setText(bot.name);
        int size = this.context.getResources().getDimensionPixelSize(R.dimen.avatar_size);
        cachedCircle(t_2.f(this.context), bot.avatarUrl, size).c(holder.avatar, new BotAvatarCallback(size, this.context, holder.avatar, bot.avatarUrl));
        holder.itemView.setOnClickListener(new BotClickListener(this, bot, position));
        holder.itemView.setOnLongClickListener(new BotLongClickListener(this, bot, position));
    }

    @Override
    public final int getItemCount() {
        return this.bots.size();
    }

    /**
     * Loads the bot's header bitmap, first from the loader's cache only: BotHeaderCallback then
     * loads it in the background, from the cache on a hit and online on a miss.
     */
    public static void loadImageWithPicassoAsBitmap(Bot bot, String url, int size, Context context) {
        Intrinsics.checkNotNullParameter(bot, "bot");
        t_2 picasso = t_2.f(context);
        cachedCircle(picasso, url, size).fetch(new BotHeaderCallback(bot, picasso, url, size, context));
    }

    // The url from the loader's cache only, resized to size and cropped to a circle, as the
    // callbacks load it online on a miss.
    private static x_2 cachedCircle(t_2 picasso, String url, int size) {
        x_2 imageRequest = picasso.d(url);
        imageRequest.d = x_2.CACHE_ONLY;
        imageRequest.b.b(size, size);
        return imageRequest.e(new ImageTransformation());
    }

    public static final class BotViewHolder extends RecyclerView.ViewHolder {

        public final TextView name;
        public final ImageView avatar;

        public BotViewHolder(View v) {
            super(v);
            this.name = v.findViewById(R.id.bot_name);
            this.avatar = v.findViewById(R.id.bot_avatar);
        }
    }
}
