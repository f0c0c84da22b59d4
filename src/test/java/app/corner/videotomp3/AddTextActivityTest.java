/*
 * Robolectric tests drive AddTextActivity through its views. Each test builds a fresh activity,
 * then clicks toolbar buttons or grid cells. It then checks the EditText's paint, shadow or size,
 * the static textBitmap left by the done button, or the activity's result and finishing state.
 * Colours come from the activity's own HSVColors list, so a test expects whatever colour sits at
 * that index, not a fixed value.
 */
package app.corner.videotomp3;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AddTextActivityTest {

    /**
     * JUnit makes a new test instance per method, so these initializers give every test its own
     * created, started and resumed activity.
     */
    private AddTextActivity activity = Robolectric.buildActivity(AddTextActivity.class).setup().get();
    private EditText edittext = activity.findViewById(R.id.edittext);

    /**
     * The index matches a grid pick's position, so color(5) is the colour of the sixth cell.
     */
    private int color(int position) {
        return (Integer) AddTextActivity.HSVColors().get(position);
    }

    /**
     * Calls the grid's item-click listener directly, with a null view and the position as id, so
     * no laid-out cell is needed.
     */
    private void pick(int gridId, int position) {
        ((GridView) activity.findViewById(gridId)).performItemClick(null, position, position);
    }

    /**
     * Idling the main looper runs whatever the click posted, so the asserts that follow see the
     * settled state.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Needs an exact ARGB match, so blended edge pixels do not count; gives false when no pixel
     * matches.
     */
    private boolean holds(Bitmap bitmap, int color) {
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (bitmap.getPixel(x, y) == color) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void startShowsTheEmptyScreen() {
        // Right after setup, before any input, the empty-text toast is expected and every tool
        // panel is hidden.
        assertEquals("Please Enter Text...!", ShadowToast.getTextOfLatestToast());
        for (int id : new int[]{R.id.lyfontlist, R.id.lycolorlist, R.id.lyStyle, R.id.lyFormat, R.id.lyshadow}) {
            assertEquals(View.GONE, activity.findViewById(id).getVisibility());
        }
        assertEquals(20, activity.Seeksize.getProgress());
    }

    @Test
    public void fontPickSetsThatTypeface() {
        click(R.id.iv_fontstyle);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lyfontlist).getVisibility());
        GridView grid = activity.findViewById(R.id.gvfontlist);
        ListAdapter adapter = grid.getAdapter();
        assertEquals(20, adapter.getCount());
        // Each item must be the same path as in activity.fonts, in order.
        for (int i = 0; i < 20; i++) {
            assertEquals(activity.fonts[i], adapter.getItem(i));
            adapter.getView(i, null, grid); // opens the asset font
        }
        // The default font is proportional: "iii" and "MMM" differ in width by more than half a
        // pixel.
        assertNotEquals(edittext.getPaint().measureText("iii"), edittext.getPaint().measureText("MMM"), 0.5f);

        pick(R.id.gvfontlist, 2); // fonts3.ttf is a monospaced font

        // Equal widths within 0.01 px show that the picked typeface reached the EditText's paint.
        assertEquals(edittext.getPaint().measureText("iii"), edittext.getPaint().measureText("MMM"), 0.01f);
    }

    @Test
    public void colorPickPaintsTheTextAndClearsTheStyle() {
        click(R.id.iv_color);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lycolorlist).getVisibility());
        // A texture is applied first, so the colour pick can be seen removing the shader as well
        // as setting the colour.
        pick(R.id.rv4, 0);
        assertTrue(edittext.getPaint().getShader() instanceof BitmapShader);

        pick(R.id.gvcolorlist, 5);
        assertEquals(color(5), edittext.getCurrentTextColor());
        assertNull(edittext.getPaint().getShader());

        edittext.setText("Hello");
        click(R.id.iv_done);
        assertTrue(holds(AddTextActivity.textBitmap, color(5)));
        // The texture's top-left pixel colour must be absent from the saved bitmap, so the text
        // was not drawn with the sy1 shader.
        int texture = BitmapFactory.decodeResource(activity.getResources(), R.drawable.sy1).getPixel(0, 0);
        assertFalse(holds(AddTextActivity.textBitmap, texture));
    }

    @Test
    public void shadowColorPickReappliesTheShadow() {
        click(R.id.iv_shadow);
        click(R.id.Shadowtwo);

        pick(R.id.gvcolorshadow, 7);

        // The new colour is expected together with a radius of 5 and offsets of 1 and 5.
        assertEquals(color(7), edittext.getShadowColor());
        assertEquals(5, edittext.getShadowRadius(), 0);
        assertEquals(1, edittext.getShadowDx(), 0);
        assertEquals(5, edittext.getShadowDy(), 0);
    }

    @Test
    public void styleTabsShowTheirGridAndAPickTexturesTheText() throws InterruptedException {
        click(R.id.iv_Style);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lyStyle).getVisibility());
        // Each row pairs a tab frame with its panel; a tab click must leave only its own panel
        // VISIBLE and the others INVISIBLE, not GONE.
        int[][] tabs = {{R.id.fr5, R.id.rl5}, {R.id.fr6, R.id.rl6}, {R.id.fr4, R.id.rl4}};
        for (int[] tab : tabs) {
            click(tab[0]);
            for (int[] other : tabs) {
                // Identity comparison of the row arrays picks out the clicked tab.
                assertEquals(other == tab ? View.VISIBLE : View.INVISIBLE, activity.findViewById(other[1]).getVisibility());
            }
        }

        GridView grid = activity.findViewById(R.id.rv4);
        ImageView cell = grid.getChildAt(0).findViewById(R.id.image);
        // The cell image arrives asynchronously, so the loop alternates a real 20 ms sleep with
        // advancing the looper by 50 ms. It gives up after 100 rounds, about 2 s of real sleep.
        for (int i = 0; i < 100 && cell.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        int sy1 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.sy1).getPixel(0, 0);
        // The cell's bitmap must start with the same pixel as the sy1 drawable.
        assertEquals(sy1, ((BitmapDrawable) cell.getDrawable()).getBitmap().getPixel(0, 0));

        pick(R.id.rv4, 0);
        assertTrue(edittext.getPaint().getShader() instanceof BitmapShader);
    }

    @Test
    public void sizeBarSetsTheSizeDoneUses() {
        click(R.id.iv_format);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lyFormat).getVisibility());

        activity.Seeksize.setProgress(40);
        edittext.setText("Hello");
        click(R.id.iv_done);

        // Progress 40 is read as sp; converting with the test's display metrics keeps the check
        // valid at any density, e.g. 40 px at scale 1.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 40, activity.getResources().getDisplayMetrics());
        assertEquals(px, edittext.getTextSize(), 0.01f);
        assertEquals(px, ((TextView) activity.findViewById(R.id.txtEnteredText)).getTextSize(), 0.01f);
    }

    @Test
    public void shadowPresetsAndBarsSetTheShadow() {
        click(R.id.iv_shadow);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lyshadow).getVisibility());
        // This preset is expected to give offsets of -5 and 1.
        click(R.id.Shadowfour);
        assertEquals(-5, edittext.getShadowDx(), 0);
        assertEquals(1, edittext.getShadowDy(), 0);

        // Moving only the X bar sets dx to 10, sets the blur bar to 3 and drops dy from the
        // preset's 1 to 0.
        activity.SeekX.setProgress(10);
        assertEquals(3, activity.SeekBlur.getProgress());
        assertEquals(3, edittext.getShadowRadius(), 0);
        assertEquals(10, edittext.getShadowDx(), 0);
        assertEquals(0, edittext.getShadowDy(), 0);

        activity.SeekY.setProgress(4);
        activity.SeekBlur.setProgress(8);
        assertEquals(8, edittext.getShadowRadius(), 0);
        assertEquals(4, edittext.getShadowDy(), 0);
        // No shadow colour was picked, so the shadow is expected to be red.
        assertEquals(Color.RED, edittext.getShadowColor());
    }

    @Test
    public void doneReturnsTheCroppedText() {
        // textBitmap is static, so it is cleared to avoid reading a bitmap left by another test.
        AddTextActivity.textBitmap = null;
        edittext.setText("Hello");
        click(R.id.iv_done);

        Bitmap bitmap = AddTextActivity.textBitmap;
        View txtEnteredText = activity.findViewById(R.id.txtEnteredText);
        // The result is cropped: strictly smaller than the text view in both directions, yet still
        // holding white text pixels.
        assertTrue(bitmap.getWidth() < txtEnteredText.getWidth() && bitmap.getHeight() < txtEnteredText.getHeight());
        assertTrue(holds(bitmap, Color.WHITE));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void doneKeepsEveryLineOfTextTallerThanTheScreen() {
        activity.Seeksize.setProgress(40);
        edittext.setText("Hello\nHello\nHello\nHello\nHello\nHello\nHello\nHello\nHello\nHello\nHello\nHello");
        click(R.id.iv_done);

        // Twelve lines at size 40: the bitmap must exceed eleven line heights, so at most part of
        // one line may be lost.
        assertTrue(AddTextActivity.textBitmap.getHeight() > 11 * edittext.getLineHeight());
    }

    @Test
    public void doneWithEmptyTextStays() {
        click(R.id.iv_done);

        // RESULT_CANCELED is the default result code, so done with no text neither sets a result
        // nor finishes.
        assertEquals("text empty", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backKeyFinishes() {
        // Both down and up are sent because back is handled on key up.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));

        assertTrue(activity.isFinishing());
    }

    @Test
    public void cropKeepsExactlyTheVisibleBox() {
        // A new ARGB_8888 bitmap is fully transparent, so the crop returns null.
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        assertNull(activity.CropBitmapTransparency(bitmap));

        // Fills x from 10 to 49 and y from 5 to 24, a 40 by 20 box; the crop must be exactly that
        // box, with corners at (0,0) and (39,19).
        for (int y = 5; y <= 24; y++) {
            for (int x = 10; x <= 49; x++) {
                bitmap.setPixel(x, y, Color.BLUE);
            }
        }
        Bitmap crop = activity.CropBitmapTransparency(bitmap);
        assertEquals(40, crop.getWidth());
        assertEquals(20, crop.getHeight());
        assertEquals(Color.BLUE, crop.getPixel(0, 0));
        assertEquals(Color.BLUE, crop.getPixel(39, 19));
    }
}
