/*
 * Marks an adapter list entry whose item type is 1 for every instance.
 */
package com.zenmetia.butianji.yjqmky.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class level1Item implements MultiItemEntity {

    @Override
    public int getItemType() {
        return 1;
    }
}
