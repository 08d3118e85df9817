/*
 * Renders the fee lines of a pre-return bill, with a title, an amount, an optional text color and
 * a section marker on each row. A fee's type (1, 2 or 3), together with the type of the row before
 * it, decides whether the row starts a section, which shows an icon and, for types 2 and 3, a
 * divider line. Rows of one type share a single header only when the list keeps equal types next
 * to each other.
 */
package com.dalribex.mebikeapp.feature.usebike.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.data.response.order.PreReturnBikeResponse;
import com.dalribex.mebikeapp.util.CollectionUtils;

import java.util.List;

public class ReturnFeeAdapter extends RecyclerView.Adapter<ReturnFeeAdapter.FeeViewHolder> {

    private Context context;
    private List<PreReturnBikeResponse.DataBean.FeeEntity> fees;
    private LayoutInflater inflater;

    public ReturnFeeAdapter(Context context, List<PreReturnBikeResponse.DataBean.FeeEntity> fees) {
        this.context = context;
        this.fees = fees;
        inflater = LayoutInflater.from(context);
    }

    @Override public int getItemCount() {
        // An empty fee list gives zero rows, so binding never indexes into it.
        if (CollectionUtils.isEmpty(fees)) return 0;
        return fees.size();
    }

    @Override public FeeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_prepare_return_car, parent, false);
        return new FeeViewHolder(view);
    }

    @Override public void onBindViewHolder(FeeViewHolder holder, int position) {
        // Line and icon are reset on every bind because holders are reused; without this, a
        // recycled row would keep the previous row's divider or icon.
        holder.lineView.setVisibility(View.GONE);
        holder.costTitleView.setText(fees.get(position).getLeft());
        holder.amountView.setText(fees.get(position).getRight());
        // A color is applied only when one is given; Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        if (!TextUtils.isEmpty(fees.get(position).getColor())) {
            holder.costTitleView.setTextColor(Color.parseColor(fees.get(position).getColor()));
            holder.amountView.setTextColor(Color.parseColor(fees.get(position).getColor()));
        }
        holder.iconView.setVisibility(View.INVISIBLE);
        // A type 1 row gets the consume icon only at position 0 and never gets a divider.
        if (fees.get(position).getType() == 1) {
            if (position == 0) {
                holder.iconView.setVisibility(View.VISIBLE);
                holder.iconView.setImageResource(R.mipmap.icon_consume);
            }
        } else if (fees.get(position).getType() == 2) {
            // A type 2 row starts a section only right after a type 1 row; for example, types [1,
            // 1, 2, 2] show the icon and line at position 2 only.
            if (position > 0 && fees.size() > 1 && fees.get(position - 1).getType() == 1) {
                holder.lineView.setVisibility(View.VISIBLE);
                holder.iconView.setVisibility(View.VISIBLE);
                holder.iconView.setImageResource(R.mipmap.icon_insurace);
            }
        } else if (fees.get(position).getType() == 3) {
            // A type 3 row starts a section after any row that is not type 3; for example, [1, 2,
            // 3, 3] marks position 2 only, and a type 3 row at position 0 gets no icon.
            if (position > 0 && fees.size() > 1 && fees.get(position - 1).getType() != 3) {
                holder.lineView.setVisibility(View.VISIBLE);
                holder.iconView.setVisibility(View.VISIBLE);
                holder.iconView.setImageResource(R.mipmap.icon_dispatch);
            }
        }
    }

    public class FeeViewHolder extends RecyclerView.ViewHolder {
        private ImageView lineView;
        private TextView costTitleView;
        private TextView amountView;
        private ImageView iconView;

        public FeeViewHolder(View v) {
            super(v);
            this.lineView = (ImageView) v.findViewById(R.id.lineImageView);
            this.costTitleView = (TextView) v.findViewById(R.id.costTitleTextView);
            this.amountView = (TextView) v.findViewById(R.id.amountTextView);
            this.iconView = (ImageView) v.findViewById(R.id.iconImageView);
        }
    }
}
