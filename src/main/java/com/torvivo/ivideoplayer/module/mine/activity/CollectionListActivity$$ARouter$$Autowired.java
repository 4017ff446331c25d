/*
 * Fills CollectionListActivity.titleName from the launching intent's "titleName" extra.
 */
package com.torvivo.ivideoplayer.module.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CollectionListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CollectionListActivity substitute = (CollectionListActivity)target;
    // No extras bundle, or a bundle without the key, leaves the field as it was, since the current
    // value is passed as the default.
    substitute.titleName = substitute.getIntent().getExtras() == null ? substitute.titleName : substitute.getIntent().getExtras().getString("titleName", substitute.titleName);
  }
}
