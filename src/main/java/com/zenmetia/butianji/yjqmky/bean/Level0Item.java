package com.zenmetia.butianji.yjqmky.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenmetia.butianji.yjqmky.adapter.NameSchemeAdapter;

/**
 * Group header row of NameSchemeAdapter, fixed view type 0 (TYPE_LEVEL_0). It shows the name and
 * holds that name's XmtjBean as its sub item, shown below it while expanded. Starts collapsed.
 */
public class Level0Item extends AbstractExpandableItem<ResultInfo.DataBean.XmtjBean> implements MultiItemEntity {

    private String name;

    public Level0Item(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public int getItemType() {
        return NameSchemeAdapter.TYPE_LEVEL_0;
    }
}
