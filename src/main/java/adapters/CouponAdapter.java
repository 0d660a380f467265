/*
 * Shows order coupon tickets in a ListView, one row per ticket with its value, name and a check
 * mark. The owner passes the tapped row to select. The adapter stores it in selectedPosition and
 * redraws, and getView shows the check only on the row equal to it, so at most one row is ever
 * marked.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.bean.OrderInfoBean;

import java.util.List;

/**
 * Coupons to choose from. select(position) marks one row chosen; tapping it again keeps it chosen.
 */
public class CouponAdapter extends BaseAdapter {
    public Context context;
    public List<OrderInfoBean.TicketsBean> tickets;
    /**
     * The row drawn with the check mark. -1 matches no row, so nothing is marked until select is
     * called.
     */
    public int selectedPosition = -1;

    public CouponAdapter(Context context, List<OrderInfoBean.TicketsBean> tickets) {
        this.context = context;
        this.tickets = tickets;
    }

    public void select(int position) {
        selectedPosition = position;
        // Redraws every visible row, so the old row loses its check and the new row gains it.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tickets.size();
    }

    @Override
    public Object getItem(int position) {
        return tickets.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the id, so an id follows its position and changes whenever the
        // list does.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are recycled. A new row inflates item_coupon and keeps its holder as the tag, and a
        // reused row takes that holder back, so findViewById runs once per inflated row.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_coupon, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OrderInfoBean.TicketsBean ticket = tickets.get(position);
        // For example, a ticket whose getVal gives 5 reads 立减5元.
        holder.tvValue.setText("立减" + ticket.getVal() + "元");
        holder.tvName.setText(ticket.getName());
        // Every row sets this, because a recycled row may still show an old check. INVISIBLE
        // rather than GONE keeps the check's space, so the text lines up whether or not the row is
        // chosen.
        holder.tvCheck.setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }

    public class ViewHolder {
        public TextView tvValue;
        public TextView tvName;
        public TextView tvCheck;

        public ViewHolder(View view) {
            tvValue = (TextView) view.findViewById(R.id.tv_coupon_val);
            tvName = (TextView) view.findViewById(R.id.tv_coupon_name);
            tvCheck = (TextView) view.findViewById(R.id.tv_coupon_check);
        }
    }
}
