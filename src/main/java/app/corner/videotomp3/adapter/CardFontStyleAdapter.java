package app.corner.videotomp3.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The font grid's adapter: one cell per asset font, in the array's order, showing a sample word
 * in that font.
 */
public class CardFontStyleAdapter extends BaseAdapter {

    private Context context;
    private String[] fonts;
    private Typeface[] typefaces;

    public CardFontStyleAdapter(Context context, String[] fonts) {
        this.context = context;
        this.fonts = fonts;
        // One slot per font, filled lazily in getView; a null slot means that font has not been
        // loaded yet.
        this.typefaces = new Typeface[fonts.length];
    }

    public int getCount() {
        return fonts.length;
    }

    public Object getItem(int position) {
        return fonts[position];
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view;
        if (convertView == null) {
            view = new TextView(context);
            view.setGravity(Gravity.CENTER);
            view.setPadding(0, 16, 0, 16);
            view.setTextSize(22);
            // Size, padding and sample text are set only on a new cell; a recycled cell keeps
            // them, so only the typeface changes.
            view.setText("Abc");
        } else {
            view = (TextView) convertView;
        }
        // Each font file is read once, not on every rebind of a cell.
        if (typefaces[position] == null) {
            typefaces[position] = Typeface.createFromAsset(context.getAssets(), fonts[position]);
        }
        view.setTypeface(typefaces[position]);
        return view;
    }
}
