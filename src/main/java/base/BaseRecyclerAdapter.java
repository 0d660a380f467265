/*
 * Base for RecyclerView adapters that hold rows of type T in mData. Subclasses supply the view
 * holders and the binding, and the item count comes from mData. Both constructors set the inflater
 * and the image loader. Rows are replaced with setData or appended with addData, and each is
 * followed by a full redraw.
 */
package base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

import utils.ImageLoader;

/**
 * Holds its own copy of the rows, so a caller may go on changing the list it handed in.
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public Context mContext;
    public List<T> mData = new ArrayList<>();
    public LayoutInflater mInflater;
    public ImageLoader imageLoader;

    public BaseRecyclerAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        imageLoader = ImageLoader.getInstance();
    }

    public BaseRecyclerAdapter(Context context, List<T> data) {
        // Chained first so mInflater exists before setData triggers notifyDataSetChanged.
        this(context);
        setData(data);
    }

    public void setData(List<T> data) {
        // A null list gives an empty list, never a null mData, so getItemCount needs no null
        // check.
        mData = data == null ? new ArrayList<T>() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        // Appends to the adapter's own list. A null batch adds nothing but still redraws.
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
