package dormerix.core;

import dormerix.system.Config;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * Plays the game's tune over and over with MMAPI. Without a sound device the player fails and the
 * game goes on in silence.
 */
public final class MusicPlayer {

    private final String path;
    Player player;

    public MusicPlayer(String path) {
        this.path = path;
    }

    public void play() {
        try {
            if (player == null) {
                player = Manager.createPlayer(getClass().getResourceAsStream(path), "audio/midi");
                player.setLoopCount(-1);
            }
            player.start();
        } catch (Exception e) {
            Logger.error(2, "No sound: " + e);
        }
    }

    public void stop() {
        try {
            if (player != null) {
                player.stop();
            }
        } catch (Exception e) {
            Logger.error(2, "No sound: " + e);
        }
    }

    /**
     * Plays the tune from its start while sound is on.
     */
    public void restart() {
        stop();
        if (Config.soundOn) {
            try {
                if (player != null) {
                    player.setMediaTime(0);
                }
            } catch (Exception e) {
                Logger.error(2, "No sound: " + e);
            }
            play();
        }
    }
}
