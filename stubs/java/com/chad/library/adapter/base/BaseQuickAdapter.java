/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseQuickAdapter (com.chad.library.adapter.base),
 * written from the app's callers (not the library's code): a RecyclerView.Adapter that inflates one
 * item layout, binds each item through convert(helper, item), keeps the data list, dispatches item,
 * long and child clicks, and asks for more data (RequestLoadMoreListener) when the last item is bound
 * while load-more is enabled and not ended.
 */
package com.chad.library.adapter.base;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /** Item clicks; position is the item's layout position. */
    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    /** Item long clicks; return true when the click was consumed. */
    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    /** Clicks on child views registered with BaseViewHolder.addOnClickListener. */
    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    /** Called when the list reached its last item and more data may exist. */
    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    private final int layoutResId;
    private List<T> data;

    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private OnItemChildClickListener onItemChildClickListener;

    private RequestLoadMoreListener requestLoadMoreListener;
    private boolean loadMoreEnabled;
    private boolean loading;
    private boolean loadMoreEnded;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BaseQuickAdapter(int layoutResId) {
        this.layoutResId = layoutResId;
        this.data = new ArrayList<>();
    }

    protected abstract void convert(K helper, T item);

    /** The adapter's own list (never null); changes made to it show after a notify call. */
    public List<T> getData() {
        return data;
    }

    /**
     * Shows this list instead of the current one (the adapter keeps the list itself when it can be
     * changed, otherwise a copy) and resets the load-more state.
     */
    @SuppressWarnings("unchecked")
    public void setNewData(List<? extends T> newData) {
        if (newData == null) {
            data = new ArrayList<>();
        } else if (newData instanceof ArrayList || newData instanceof LinkedList) {
            data = (List<T>) newData;
        } else {
            data = new ArrayList<>(newData);
        }
        loading = false;
        loadMoreEnded = false;
        notifyDataSetChanged();
    }

    public void addData(T item) {
        data.add(item);
        notifyItemInserted(data.size() - 1);
    }

    public void addData(Collection<? extends T> newData) {
        if (newData == null || newData.isEmpty()) {
            return;
        }
        int start = data.size();
        data.addAll(newData);
        notifyItemRangeInserted(start, newData.size());
    }

    public void remove(int position) {
        if (position < 0 || position >= data.size()) {
            return;
        }
        data.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, data.size() - position);
    }

    /** Turns load-more on: the listener is told (on the main thread) when the last item is bound. */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        this.requestLoadMoreListener = listener;
        this.loadMoreEnabled = listener != null;
        this.loading = false;
        this.loadMoreEnded = false;
    }

    /** The requested page arrived; the next time the last item is bound, more is asked for again. */
    public void loadMoreComplete() {
        loading = false;
    }

    /** No more data: load-more stops until setNewData starts a new list. */
    public void loadMoreEnd() {
        loading = false;
        loadMoreEnded = true;
    }

    /** The requested page failed; the next time the last item is bound, it is asked for again. */
    public void loadMoreFail() {
        loading = false;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        K holder = createBaseViewHolder(itemView);
        holder.setAdapter(this);
        bindClickListeners(holder);
        return holder;
    }

    /** Builds the holder for an inflated item view; override when K is a subclass of BaseViewHolder. */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        bindClickListeners(holder);
        convert(holder, data.get(position));
        if (position == data.size() - 1) {
            requestMoreIfEnabled();
        }
    }

    private void bindClickListeners(final K holder) {
        final View itemView = holder.itemView;
        if (onItemClickListener != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getLayoutPosition();
                    if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                        onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                    }
                }
            });
        }
        if (onItemLongClickListener != null) {
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = holder.getLayoutPosition();
                    if (onItemLongClickListener != null && position != RecyclerView.NO_POSITION) {
                        return onItemLongClickListener.onItemLongClick(BaseQuickAdapter.this, v, position);
                    }
                    return false;
                }
            });
        }
    }

    private void requestMoreIfEnabled() {
        if (!loadMoreEnabled || loading || loadMoreEnded || requestLoadMoreListener == null) {
            return;
        }
        loading = true;
        // Not during the RecyclerView's layout pass: the listener usually changes the data.
        Runnable ask = new Runnable() {
            @Override
            public void run() {
                if (requestLoadMoreListener != null && loading) {
                    requestLoadMoreListener.onLoadMoreRequested();
                }
            }
        };
        mainHandler.post(ask);
    }
}
