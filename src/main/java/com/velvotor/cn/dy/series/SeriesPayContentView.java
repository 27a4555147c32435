/*
 * Builds a series unlock sheet from a price detail. The constructor inflates the sheet into this
 * FrameLayout, so initData must come after construction. initData sets the title and per-episode
 * line, turns the offers into a horizontal list of episode-count and price tiles, and wires the
 * confirm and close buttons. Each call clears and refills the shared offer list and installs a new
 * adapter. One field holds the highlighted tile; the adapter reads it and tile clicks update it.
 * Prices arrive in fen and are shown in yuan through yuan().
 */
package com.velvotor.cn.dy.series;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.dy.sdk.api.series.AoSeriesPayResultCallback;
import com.velvotor.cn.R;
import com.velvotor.cn.dy.series.pay.DemoPackagePrice;
import com.velvotor.cn.dy.series.pay.DemoPriceDetail;
import com.velvotor.cn.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The pay sheet for a DouYin series (dy_aos_series_pay_list): the price of one episode, the
 * package offers (dy_seriese_pay_item: episode count and price) to choose from, a confirm button
 * and a close button. There is no payment channel, so confirming tells the user payment is not
 * open and unlocks nothing.
 */
public class SeriesPayContentView extends FrameLayout {

    /**
     * Backing list of the adapter; when single episodes can be unlocked, index 0 holds the added
     * one-episode offer.
     */
    private final List<DemoPackagePrice> offers = new ArrayList<>();
    /**
     * Adapter position of the highlighted tile, starting at the first tile; initData does not
     * change it.
     */
    private int selected = 0;

    public SeriesPayContentView(Context context) {
        super(context);
        // attachToRoot true puts the layout's views directly under this FrameLayout, so
        // findViewById on this view finds them.
        LayoutInflater.from(context).inflate(R.layout.dy_aos_series_pay_list, this, true);
    }

    /**
     * callback is the SDK's pay-result hook; with no payment made there is nothing to report on it.
     */
    public void initData(DemoPriceDetail detail, AoSeriesPayResultCallback callback) {
        offers.clear();
        if (detail.isSegmentUnlock()) {
            // Its price is left at 0, so the tile works its price out from the unit price.
            DemoPackagePrice single = new DemoPackagePrice();
            single.setUnlockCount(1);
            single.setDiscount(1);
            offers.add(single);
        }
        // DemoPriceDetail's setter swaps a null list for an empty one, so addAll here never
        // receives null.
        offers.addAll(detail.getPackagePrice());
        // Held in a final local so the anonymous adapter can read it.
        final long unitPrice = detail.getUnitPrice();

        setText(R.id.series_pay_title, "解锁剧集");
        // With a unit price of 150 fen the line shows 1.5.
        setText(R.id.series_pay_des, "单集 " + yuan(unitPrice) + "元");

        final RecyclerView list = findViewById(R.id.series_pay_list);
        if (list != null) {
            list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.dy_seriese_pay_item, parent, false);
                    return new RecyclerView.ViewHolder(item) {
                    };
                }

                @Override
                public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
                    DemoPackagePrice offer = offers.get(position);
                    // A price already filled in by formatData is used; 0 falls back to unit price
                    // × count, e.g. 100 fen × 1 = 100, shown as 1.
                    long price = offer.getPrice() > 0 ? offer.getPrice() : unitPrice * offer.getUnlockCount();
                    TextView count = holder.itemView.findViewById(R.id.series_pay_episode_count);
                    TextView money = holder.itemView.findViewById(R.id.series_pay_episode_package_price);
                    if (count != null) {
                        count.setText(offer.getUnlockCount() + "集");
                    }
                    if (money != null) {
                        money.setText(yuan(price) + "元");
                    }
                    // The colour is set on every bind, so a recycled tile never keeps an earlier
                    // highlight.
                    holder.itemView.setBackgroundColor(position == selected ? Color.parseColor("#FFE8E0") : Color.TRANSPARENT);
                    holder.itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int old = selected;
                            // Takes the position at click time rather than the one captured at
                            // bind time.
                            selected = holder.getAdapterPosition();
                            // Rebinding only the old and new tiles moves the highlight without
                            // redrawing the whole list.
                            notifyItemChanged(old);
                            notifyItemChanged(selected);
                        }
                    });
                }

                @Override
                public int getItemCount() {
                    return offers.size();
                }
            });
        }

        View confirm = findViewById(R.id.series_pay_confirm);
        if (confirm != null) {
            confirm.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.showShort(getContext(), "支付暂未开通");
                }
            });
        }
        View close = findViewById(R.id.series_pay_iv_close);
        if (close != null) {
            close.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hides this view without removing it, so it stays in the hierarchy and can be
                    // made visible again.
                    setVisibility(GONE);
                }
            });
        }
    }

    private void setText(int id, String text) {
        // An id missing from the layout just skips the text.
        TextView view = findViewById(id);
        if (view != null) {
            view.setText(text);
        }
    }

    /**
     * Fen as yuan without trailing zeros: 150 gives "1.5", 800 gives "8".
     */
    private static String yuan(long fen) {
        // movePointLeft(2) divides by 100 exactly, and toPlainString avoids the exponent form that
        // stripTrailingZeros can produce: 10000 fen gives "100" and not "1E+2".
        return BigDecimal.valueOf(fen).movePointLeft(2).stripTrailingZeros().toPlainString();
    }
}
