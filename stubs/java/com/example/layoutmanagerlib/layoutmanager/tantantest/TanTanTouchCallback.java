// Stand-in for the card-stack layout library (com.example.layoutmanagerlib, "tantan" cards): lets the
// top card be swiped left or right; a swiped card leaves the list and the next comes on top.
// Written from the app's calls.
package com.example.layoutmanagerlib.layoutmanager.tantantest;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import java.util.List;

public class TanTanTouchCallback extends ItemTouchHelper.Callback {

    private final RecyclerView.Adapter adapter;
    private final List data;

    public TanTanTouchCallback(RecyclerView recyclerView, RecyclerView.Adapter adapter, List data,
                               TanTanControl control) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (viewHolder.getAdapterPosition() != 0) {
            return 0;
        }
        return makeMovementFlags(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                          RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        data.remove(position);
        adapter.notifyDataSetChanged();
    }
}
