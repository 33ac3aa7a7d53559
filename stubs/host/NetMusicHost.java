// Stand-in for the game and NetMusic: does their part for one tick() of a NetMusicSound, with
// NetMusicSoundMixin woven in at HEAD as Mixin would.
package host;

import com.valrovia.netmusic.client.LyricGate;
import com.valrovia.netmusic.mixin.MixinNames;
import com.valrovia.netmusic.mixin.NetMusicSoundMixin;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public final class NetMusicHost {
    private NetMusicHost() {
    }

    /** Returns whether the tick runs. */
    public static boolean tick(URL songUrl) throws ReflectiveOperationException {
        NetMusicSoundMixin sound = new NetMusicSoundMixin() {
        };
        Field field = NetMusicSoundMixin.class.getDeclaredField("songUrl");
        field.setAccessible(true);
        field.set(sound, songUrl);
        CallbackInfo ci = new CallbackInfo(MixinNames.SOUND_TICK, true);
        Method handler = NetMusicSoundMixin.class.getDeclaredMethod("valrovia$awaitAudio",
                CallbackInfo.class);
        handler.setAccessible(true);
        handler.invoke(sound, ci);
        return !ci.isCancelled();
    }

    public static void main(String[] args) throws Exception {
        for (int i = 1; i < args.length; i++) {
            LyricGate.hold(args[i]);
        }
        System.out.println(tick(new URL(args[0])) ? "tick ran" : "tick declined");
    }
}
