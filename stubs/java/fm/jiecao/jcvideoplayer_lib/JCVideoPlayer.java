/* Stand-in for JieCao's video player. Video playback is a device this stand-in does not drive:
 * the view keeps the URL and title it is set up with and plays nothing. */
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class JCVideoPlayer extends FrameLayout {

    protected String url;
    protected int currentScreen;
    protected Object[] objects;

    public JCVideoPlayer(Context context) {
        super(context);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean setUp(String url, int screen, Object... objects) {
        this.url = url;
        this.currentScreen = screen;
        this.objects = objects;
        return true;
    }

    /** No player is ever full screen here, so back is never consumed. */
    public static boolean backPress() {
        return false;
    }

    public static void releaseAllVideos() {
    }
}
