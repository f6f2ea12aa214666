// Stand-in for ijkplayer's example widget (tv.danmaku.ijk.media.widget.media, from the example app
// of ijkplayer, which is not served; the project extends a modified copy of it): the view a
// video is rendered into.
package tv.danmaku.ijk.media.widget.media;

import android.view.View;

public interface IRenderView {
    int AR_ASPECT_FIT_PARENT = 0;
    int AR_ASPECT_FILL_PARENT = 1;
    int AR_ASPECT_WRAP_CONTENT = 2;
    int AR_MATCH_PARENT = 3;
    int AR_16_9_FIT_PARENT = 4;
    int AR_4_3_FIT_PARENT = 5;

    View getView();

    void setVideoSize(int videoWidth, int videoHeight);

    void setAspectRatio(int aspectRatio);
}
