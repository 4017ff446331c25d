/*
 * Fills PrivacyUserActivity.mTitleName from the launching intent's "mTitleName" extra; the key is
 * the field name itself.
 */
package com.torvivo.ivideoplayer.module.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PrivacyUserActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PrivacyUserActivity substitute = (PrivacyUserActivity)target;
    // Absent extras or an absent key leave the field unchanged, because its current value is the
    // getString default.
    substitute.mTitleName = substitute.getIntent().getExtras() == null ? substitute.mTitleName : substitute.getIntent().getExtras().getString("mTitleName", substitute.mTitleName);
  }
}
