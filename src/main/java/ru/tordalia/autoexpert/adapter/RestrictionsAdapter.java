/*
 * Lists Restriction entries in two-column item_dual rows, with getOgrName on the left and
 * getOgrRes on the right. The no-argument constructor starts from an empty list so that
 * getItemCount can read the size without a null check, and the other constructor keeps the given
 * list as it is.
 */
package ru.tordalia.autoexpert.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import ru.tordalia.autoexpert.model.autocode.Restriction;
import ru.likemobile.checkauto.pro.R;

public class RestrictionsAdapter extends RecyclerView.Adapter<RestrictionsAdapter.ViewHolder> {

    private ArrayList<Restriction> restrictions;

    public RestrictionsAdapter() {
        this(new ArrayList<Restriction>());
    }

    public RestrictionsAdapter(ArrayList<Restriction> restrictions) {
        this.restrictions = restrictions;
    }

    @Override
    public int getItemCount() {
        // The list-taking constructor must receive a non-null list for this call to work.
        return restrictions.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_dual, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each position reads one Restriction, and its two values fill the two columns in order.
        holder.left.setText(restrictions.get(position).getOgrName());
        holder.right.setText(restrictions.get(position).getOgrRes());
    }

    /**
     * The holder is static and uses the same field names as CommercialAdapter's holder, and
     * ButterKnife binds it in the constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.left)
        TextView left;
        @BindView(R.id.right)
        TextView right;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
