/*
 * Defers a call on a Kb with a captured Map: mode 0 runs Kb.a, and any other mode runs Kb.b.
 */
package app.dispatch;

import com.inmobi.media.Kb;

import java.util.Map;

public final class MapActionRunnable implements Runnable {
    public final Kb target;
    public final Map payload;
    public final int mode;

    public MapActionRunnable(Kb target, Map map, int i) {
        this.mode = i;
        this.target = target;
        // The map reference is stored as given, so any change made to that map before run executes
        // is what the Kb call receives.
        this.payload = map;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Map map = this.payload;
        Kb target = this.target;
        switch (mode) {
            case 0:
                Kb.a(target, map);
                return;
            default:
                Kb.b(target, map);
                return;
        }
    }
}
