package done.webee.ui.video;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import done.webee.R;
import done.webee.data.local.LocalDataManager;
import done.webee.ui.jesus.JesusActivity;

/**
 * Plays the video Uri passed under "video_url" with the standard media controls.
 */
public class VideoActivity extends JesusActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_video;
    }

    @Override
    protected boolean isToolbarEnable() {
        return false;
    }

    @Override
    protected boolean isBackButtonEnable() {
        return false;
    }

    @Override
    protected int navigationColor() {
        return LocalDataManager.getGenericColorSecondary();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getParcelableExtra("video_url");
        VideoView videoView = findViewById(R.id.videoview_video);
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setOnPreparedListener(mp -> videoView.start());
        if (uri != null) videoView.setVideoURI(uri);
    }
}
