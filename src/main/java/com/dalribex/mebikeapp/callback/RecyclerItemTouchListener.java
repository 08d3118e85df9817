/*
 * Turns touches on RecyclerView rows into click and long-click callbacks that carry the adapter
 * position of the row under the finger. onInterceptTouchEvent feeds each event to a
 * GestureDetector and reports a click when a single tap ends. The detector's long-press handler
 * reports long clicks by itself. Events are never intercepted, so rows and scrolling still get
 * them.
 */
package com.dalribex.mebikeapp.callback;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public  class RecyclerItemTouchListener implements RecyclerView.OnItemTouchListener {

    private OnItemClickListener listener;
    private GestureDetector gestureDetector;

    public RecyclerItemTouchListener(final Context context, final RecyclerView recyclerView,
                                     OnItemClickListener itemClickListener) {
        listener    = itemClickListener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true here makes the detector report the tap's up event as handled, and
                // that is what triggers onItemClick.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (childView != null && listener != null) {
                    // getChildAdapterPosition can return RecyclerView.NO_POSITION when the row has
                    // no adapter position, and that value is passed on as it is.
                    listener.onItemLongClick(childView, recyclerView.getChildAdapterPosition(childView));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View childView  = rv.findChildViewUnder(e.getX(), e.getY());
        // The detector is only fed an event when a row lies under the finger and a listener is
        // set, because the checks short-circuit.
        if (childView != null && listener != null && gestureDetector.onTouchEvent(e)) {
            listener.onItemClick(childView, rv.getChildAdapterPosition(childView));
        }
        // Returning false lets the RecyclerView and its rows handle the event as usual.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {}

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}

    public interface OnItemClickListener {

        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
