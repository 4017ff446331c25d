/*
 * Runs when ARouter injects this activity: it copies the "mVideoDetailStr" string extra from the
 * launch intent into the activity's mVideoDetailStr field, keeping the field's current value when
 * the intent has no extras or no such key.
 */
package com.torvivo.ivideoplayer.module.videoplayer.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoPlayerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoPlayerActivity substitute = (VideoPlayerActivity)target;
    substitute.mVideoDetailStr = substitute.getIntent().getExtras() == null ? substitute.mVideoDetailStr : substitute.getIntent().getExtras().getString("mVideoDetailStr", substitute.mVideoDetailStr);
  }
}
