/*
 * Black FrameLayout stacking a full-size TextureView under a MyPlayerControlView pinned to the
 * bottom. setPlayer takes the texture back from the old player, hands it to the new one and passes
 * the player to the controller, so picture and bar follow the same player.
 */
package com.example.coollearning.custon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

/**
 * The app's video view: ExoPlayer renders into a TextureView, with the app's MyPlayerControlView
 * (public field controller) along the bottom.
 */
public class MyPlayerView extends FrameLayout {
    /**
     * Public so screens can reach the bar, for example to set its CustomEventListener or the
     * full-screen click.
     */
    public final MyPlayerControlView controller;
    private final TextureView textureView;
    private Player player;

    public MyPlayerView(Context context) {
        this(context, null);
    }

    public MyPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
        textureView = new TextureView(context);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controller = new MyPlayerControlView(context);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setPlayer(Player player) {
        // Passing the current player again returns early, so neither the texture nor the
        // controller's listener is reset.
        if (this.player == player) {
            return;
        }
        if (this.player != null) {
            // Releases the old player's hold on this texture before the new player takes it.
            this.player.clearVideoTextureView(textureView);
        }
        this.player = player;
        if (player != null) {
            player.setVideoTextureView(textureView);
        }
        // The controller also gets null, so clearing the player resets the bar.
        controller.setPlayer(player);
    }
}
