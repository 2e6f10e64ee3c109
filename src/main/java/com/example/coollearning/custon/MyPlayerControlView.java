/*
 * Horizontal playback bar that watches one Player: setPlayer moves a shared Player.Listener from
 * the old player to the new one, and every play, pause or state change calls update. While
 * playing, update posts a one-second ticker that calls update again, so the position text moves
 * on; each update first cancels the pending tick, so at most one is queued. Back and cast clicks
 * go to the CustomEventListener when one is set, while the play button works on the player
 * directly.
 */
package com.example.coollearning.custon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.coollearning.R;
import com.google.android.exoplayer2.Player;

import java.util.Locale;

/**
 * The app's playback bar over a MyPlayerView: back, play/pause, position, cast and full screen
 * (ids exo_back, exo_play, exo_position, exo_broadcast, exo_fullscreen_button). Back and cast go
 * to the CustomEventListener; screens set their own full-screen click.
 */
public class MyPlayerControlView extends LinearLayout {
    /**
     * play and position come from the inflated layout, so view_my_player_control must hold views
     * with ids exo_play and exo_position; otherwise they are null and update throws.
     */
    private final ImageView play;
    private final TextView position;
    private Player player;
    private CustomEventListener customEventListener;
    /**
     * A single listener instance is kept so setPlayer can remove the same object later; a new
     * listener per call could not be unregistered.
     */
    private final Player.Listener listener = new Player.Listener() {
        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            update();
        }

        @Override
        public void onPlaybackStateChanged(int state) {
            update();
        }
    };
    /**
     * ticker only calls update; update decides whether to post it again.
     */
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            update();
        }
    };

    public MyPlayerControlView(Context context) {
        this(context, null);
    }

    public MyPlayerControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(android.view.Gravity.CENTER_VERTICAL);
        // 0x66000000 is black with alpha 0x66, about 40% opaque.
        setBackgroundColor(0x66000000);
        // Inflating with attachToRoot true adds the layout's children directly under this
        // LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.view_my_player_control, this, true);
        play = findViewById(R.id.exo_play);
        position = findViewById(R.id.exo_position);
        play.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player == null) {
                    return;
                }
                // At the end, a tap seeks to 0 and plays, because an ended player stays ended when
                // only playWhenReady is flipped.
                if (player.getPlaybackState() == Player.STATE_ENDED) {
                    player.seekTo(0);
                    player.setPlayWhenReady(true);
                    return;
                }
                // Otherwise a tap flips playWhenReady; the listener then calls update, which swaps
                // the icon.
                player.setPlayWhenReady(!player.getPlayWhenReady());
            }
        });
        findViewById(R.id.exo_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customEventListener != null) customEventListener.onBackClick();
            }
        });
        findViewById(R.id.exo_broadcast).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customEventListener != null) customEventListener.onBroadCastClick();
            }
        });
    }

    public void setPlayer(Player player) {
        // Unhook from the old player first so its events no longer drive this view.
        if (this.player != null) {
            this.player.removeListener(listener);
        }
        this.player = player;
        if (player != null) {
            player.addListener(listener);
        }
        // update runs even for a null player, which shows the play icon and 00:00/00:00.
        update();
    }

    public void setCustomEventListener(CustomEventListener customEventListener) {
        this.customEventListener = customEventListener;
    }

    private void update() {
        removeCallbacks(ticker);
        // Playing means the player wants to play and has not ended, so a buffering player still
        // shows pause and keeps ticking.
        boolean playing = player != null && player.getPlayWhenReady()
                && player.getPlaybackState() != Player.STATE_ENDED;
        play.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        long pos = player == null ? 0 : player.getCurrentPosition();
        // getDuration can be negative while the duration is unknown, so it is clamped to 0.
        long duration = player == null ? 0 : Math.max(0, player.getDuration());
        position.setText(time(pos) + "/" + time(duration));
        // Ticks are posted only while attached; onDetachedFromWindow cancels any queued tick.
        if (playing && isAttachedToWindow()) {
            postDelayed(ticker, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(ticker);
    }

    /**
     * Minutes are not wrapped at 60: 3,725,000 ms is 3725 s, shown as 62:05.
     */
    private static String time(long ms) {
        long s = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    /**
     * Screens implement this to handle back and cast taps; until one is set those taps do nothing.
     */
    public interface CustomEventListener {
        void onBackClick();

        void onBroadCastClick();
    }
}
