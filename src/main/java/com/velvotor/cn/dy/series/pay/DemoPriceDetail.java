package com.velvotor.cn.dy.series.pay;

import java.util.ArrayList;
import java.util.List;

/**
 * The price data the DouYin SDK hands over for a series: its id, the price of one episode (fen),
 * whether episodes can be unlocked one by one, and the package offers.
 */
public class DemoPriceDetail {

    private long seriesId;
    private long unitPrice;
    private boolean segmentUnlock;
    private List<DemoPackagePrice> packagePrice = new ArrayList<>();

    public long getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(long seriesId) {
        this.seriesId = seriesId;
    }

    public long getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(long unitPrice) {
        this.unitPrice = unitPrice;
    }

    public boolean isSegmentUnlock() {
        return segmentUnlock;
    }

    public void setSegmentUnlock(boolean segmentUnlock) {
        this.segmentUnlock = segmentUnlock;
    }

    public List<DemoPackagePrice> getPackagePrice() {
        return packagePrice;
    }

    public void setPackagePrice(List<DemoPackagePrice> packagePrice) {
        this.packagePrice = packagePrice == null ? new ArrayList<DemoPackagePrice>() : packagePrice;
    }

    /**
     * Works out each package's price: unit price × episodes × discount, rounded to the fen.
     * E.g. 100 fen, 10 episodes, 0.8 gives 800.
     */
    public void formatData() {
        for (DemoPackagePrice p : packagePrice) {
            double factor = p.getDiscount() > 1 ? p.getDiscount() / 10d : p.getDiscount();
            if (factor <= 0) {
                factor = 1;
            }
            p.setPrice(Math.round(unitPrice * p.getUnlockCount() * factor));
        }
    }
}
