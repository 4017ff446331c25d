/*
 * Fills MoreVideoActivity's route parameters from its launching Intent when ARouter injection
 * runs. secondCategoryId comes from an int extra and secondCategoryName from the extras bundle,
 * and each field keeps its current value when its key is absent.
 */
package com.torvivo.ivideoplayer.module.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MoreVideoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MoreVideoActivity substitute = (MoreVideoActivity)target;
    substitute.secondCategoryId = substitute.getIntent().getIntExtra("secondCategoryId", substitute.secondCategoryId);
    // The null check skips reading from a missing extras bundle, which getIntExtra above handles
    // for itself.
    substitute.secondCategoryName = substitute.getIntent().getExtras() == null ? substitute.secondCategoryName : substitute.getIntent().getExtras().getString("secondCategoryName", substitute.secondCategoryName);
  }
}
