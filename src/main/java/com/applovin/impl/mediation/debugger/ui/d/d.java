package com.applovin.impl.mediation.debugger.ui.d;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.resources.strings.StringDecoder;
import com.applovin.sdk.AppLovinSdkUtils;
import com.applovin.sdk.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class helps to populate the section / items for a debugger list
 */
public abstract class d
        extends BaseAdapter
        implements View.OnClickListener {
    public final Context c_3;

    private final LayoutInflater a_4;
    private List<c> b_3 = new ArrayList<>();

    private Map<Integer, Integer> d = new HashMap<>(); // Positions of each section

    private a e;

    public d(final Context context) {
        this.c_3 = context;
        this.a_4 = (LayoutInflater) context.getSystemService(StringDecoder.resolve(""));
    }

    public abstract int b();

    public abstract int a(int section);

    public abstract c b(int section);

    public abstract List<c> c(int section);

    /**
     * Get the list item at given index.
     *
     * @param index Index of item
     * @return item in list
     */
    public c d(int index) {
        return b_3.get(index);
    }

    /**
     * Get the section and position-in-section for a position in the list.
     *
     * @param position The position in the list
     * @return The section position, or null if no section contains it
     */
    private com.applovin.impl.mediation.debugger.ui.d.a e(int position) {
        for (int section = 0; section < b(); section++) {
            final Integer screenPosition = d.get(section);
            if (screenPosition == null) continue;

            final int sectionSize = a(section);
            if (position <= screenPosition + sectionSize) {
                // If the actual position is (X.Y), and a header is shown, then it is actually (X.Y-1)
                final int positionInSection = position - (screenPosition + 1);
                return new com.applovin.impl.mediation.debugger.ui.d.a(section, positionInSection);
            }
        }

        return null;
    }

    public void a(a listener) {
        this.e = listener;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return d(position).b();
    }

    @Override
    public int getCount() {
        return b_3.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return d(position);
    }

    @Override
    public int getItemViewType(int position) {
        return d(position).i();
    }

    @Override
    public int getViewTypeCount() {
        return c.h();
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final b viewHolder;
        final c item = d(position);

        if (view == null) {
            view = a_4.inflate(item.j(), parent, false);

            viewHolder = new b();
            viewHolder.a = (TextView) view.findViewById(android.R.id.text1);
            viewHolder.b = (TextView) view.findViewById(android.R.id.text2);
            viewHolder.c = (ImageView) view.findViewById(R.id.imageView);
            viewHolder.d = (ImageView) view.findViewById(R.id.detailImageView);

            view.setTag(viewHolder);
            view.setOnClickListener(this);
        } else {
            viewHolder = (b) view.getTag();
        }

        // Set values onto holder
        viewHolder.a(position);
        viewHolder.a(item);

        // Enable the row only for enabled items
        view.setEnabled(item.b());

        return view;
    }

    public void i() {
        AppLovinSdkUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public void notifyDataSetChanged() {
        // Reset our backing store
        b_3 = new ArrayList<>();

        final Integer sectionCount = b();
        d = new HashMap<>(sectionCount);
        Integer currentInsertPosition = 0;

        for (int i = 0; i < sectionCount; i++) {
            final Integer sectionSize = a(i);

            // Don't add the section if its empty
            if (sectionSize == 0) continue;

            b_3.add(b(i));
            b_3.addAll(c(i));

            // Map and account for the header, so that if section header is at 0,
            // then the first item position will be 1 and not 0
            d.put(i, currentInsertPosition);
            currentInsertPosition += 1 + sectionSize;
        }

        // Trailing empty row
        b_3.add(new e(""));
        super.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        final b holder = (b) view.getTag();

        final c item = holder.b();
        final com.applovin.impl.mediation.debugger.ui.d.a position = e(holder.a());

        if (e != null && position != null) {
            e.a(position, item);
        }
    }

    public Bitmap a(ListView listView) {
        int count = getCount();

        // Set constant width, variable height
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.EXACTLY);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0 /* any */,
                View.MeasureSpec.UNSPECIFIED);

        int totalHeight = 0;

        List<Bitmap> bitmaps = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            View layout = getView(i, null, listView);

            layout.measure(widthMeasureSpec, heightMeasureSpec);
            layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());

            Bitmap viewBitmap = Bitmap.createBitmap(layout.getMeasuredWidth(), layout.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(viewBitmap);
            layout.draw(canvas);

            bitmaps.add(viewBitmap);

            totalHeight += layout.getMeasuredHeight();
        }

        int lastHeight = 0;
        Bitmap fullBitmap = Bitmap.createBitmap(listView.getMeasuredWidth(), totalHeight, Bitmap.Config.ARGB_8888);
        Canvas fullBitmapCanvas = new Canvas(fullBitmap);
        final Paint paint = new Paint();
        for (Bitmap bitmap : bitmaps) {
            fullBitmapCanvas.drawBitmap(bitmap, 0f, lastHeight, paint);

            lastHeight += bitmap.getHeight();

            bitmap.recycle();
        }

        return fullBitmap;
    }

    /**
     * This interface allows us to listen for user clicks
     */
    public interface a {
        void a(com.applovin.impl.mediation.debugger.ui.d.a position, c item);
    }
}
