/*
 * Plays short key-tap sounds through one shared SoundPool and triggers vibration, all through
 * static members. Sounds are registered under caller-chosen indices mapped to pool ids in
 * sountTable. loadSound skips an index that is already mapped, and releaseSound unloads an index
 * and forgets it. playSfx scales volume from Settings.soundVolume and, on a failed play, reloads
 * the matching asset so a later tap can succeed. Vibration turns itself off for the rest of the
 * process after its first error.
 */
package com.obnevik.androiddialer;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class SoundManager {

    private static final String TAG = MainActivity.TAG + ".s";
    private static final float SoundVolume = 1.0f;

    /**
     * At most six streams play at once, on the system audio stream. The last argument is the
     * sample-rate quality, with 0 as the default.
     */
    private static SoundPool sp = new SoundPool(6, AudioManager.STREAM_SYSTEM, 0);

    public static final int TapSpaceSound = 10;
    public static final int TapKeySound = 11;
    public static final int TapDeleteSound = 12;

    private static Map<Integer, Integer> sountTable = new HashMap<Integer, Integer>();
    boolean looped = false;
    /**
     * Set to false after the first vibration error, so later calls return at once.
     */
    private static boolean canVibrate = true;

    public static void init()
    {
        // Forgets every index mapping without unloading anything from the pool.
        sountTable.clear();
    }

    public static void loadSound(Context ctx, String soundName, int idx)
    {
        // An index already mapped is left alone, so loading a different file under the same index
        // needs releaseSound first.
        if (sountTable.get(idx) != null) {
            return;
        }

        try {
            if (MainActivity.TRACE)
                Log.i(TAG, "loadSound: " + soundName + ", idx=" + idx);

            AssetFileDescriptor afd;

            afd = ctx.getAssets().openFd(soundName);
            // Loads at priority 1 and stores the returned pool id under idx. Any exception, such
            // as a missing asset, is logged only under TRACE and leaves idx unmapped.
            int soundIdx = sp.load(afd.getFileDescriptor(), afd.getStartOffset(),
                    afd.getLength(), 1);
            sountTable.put(idx, soundIdx);
            // The pool keeps its own copy of the descriptor.
            afd.close();

        } catch (Exception e) {
            if (MainActivity.TRACE)
                Log.e(TAG, "Fail to open " + soundName, e);
        }
    }

    public static void releaseSound(int idx)
    {
        if (sountTable.get(idx) == null) {
            return;
        }

        if (MainActivity.TRACE)
            Log.d(TAG, "release: " + idx);

        Integer soundId = sountTable.get(idx);
        if (soundId != null) {
            if (MainActivity.TRACE)
                Log.d(TAG, "release sound: " + idx);

            sp.unload(soundId);
            sountTable.remove(idx);
        } else {
            if (MainActivity.TRACE)
                Log.e(TAG, "Failed releaseSound: " + idx);
        }
    }

    public static void playSfx(int idx)
    {
        float vol;
        if(idx == TapSpaceSound){
            // The volume is a fraction of soundVolume. With 50, the space key plays at 0.35 and
            // other keys at 0.30. A soundVolume of 0 gives vol 0, and the play call below then
            // uses the full SoundVolume of 1.0.
            vol = (float)(Settings.soundVolume*0.7)/100.0f;
        }else {
            vol = (float)(Settings.soundVolume*0.6)/100.0f;
        }

        Integer soundId = sountTable.get(idx);
        if(soundId == null || soundId < 0) {
            Log.e(TAG, "playSfx: " + idx + " not found");
            return;
        }

        if (soundId >= 0) {
            if (MainActivity.TRACE)
                Log.i(TAG, "playSfx2 " + idx);

            // Plays once at priority 1, rate 1, with no loop. On a negative result the index is
            // released, and for the three tap indices the matching asset under sounds/ is reloaded
            // through the application context. Any other index is only released.
            if (sp.play(soundId, vol>0?vol:SoundVolume, vol>0?vol:SoundVolume, 1, 0, 1) < 0) {
                Log.w("main", "Failed play: " + idx);
                releaseSound(idx);
                AppApplication app = AppApplication.getInstance();
                if (app != null) {
                    if (idx == TapSpaceSound) {
                        loadSound(app, "sounds/tap1.ogg", TapSpaceSound);
                    } else if (idx == TapKeySound) {
                        loadSound(app, "sounds/tap2.ogg", TapKeySound);
                    } else if(idx == TapDeleteSound){
                        loadSound(app, "sounds/tap3.ogg", TapDeleteSound);
                    }
                }
            }
        }
    }

  /**
   * time goes straight to Vibrator.vibrate. Without an application instance nothing happens, and
   * any exception disables vibration for good.
   */
  public static void vibrate(int time) {

        if (!canVibrate) {
            return;
        }
        AppApplication app = AppApplication.getInstance();
        if (app == null) {
            return;
        }

        try {
            Vibrator vib = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);

            vib.vibrate(time);
        } catch (Exception e) {
            Log.i(MainActivity.TAG, "vibrate error", e);
            canVibrate = false;
        }
    }
}
