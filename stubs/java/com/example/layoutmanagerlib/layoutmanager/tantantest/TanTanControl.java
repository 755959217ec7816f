// Stand-in for the card-stack layout library (com.example.layoutmanagerlib, "tantan" cards): the
// stack settings shared by TanTanLayoutManager and TanTanTouchCallback. Written from the app's calls.
package com.example.layoutmanagerlib.layoutmanager.tantantest;

public class TanTanControl {

    final int showCount;
    final float scaleGap;
    final int transYGap;

    /**
     * @param showCount most cards laid out at once
     * @param scaleGap  scale lost by each card below the top one
     * @param transYGap pixels each card below the top one is moved down
     */
    public TanTanControl(int showCount, float scaleGap, int transYGap) {
        this.showCount = showCount;
        this.scaleGap = scaleGap;
        this.transYGap = transYGap;
    }
}
