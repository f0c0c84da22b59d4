/*
 * Builds a styled text image: the user types into an edit field and picks a font, a flat color or
 * a tiled picture fill, a shadow and a size. On confirmation the text is rendered into a cropped
 * bitmap. The view listeners are registered in selecttext, which onCreate calls once. They share
 * state through fields: the chosen typeface, color, shader and shadow values, plus the flags
 * iscolor, isseekshadow and isdefaultshadow, which say which of these is active. Most changes are
 * applied live to the edit field and mirrored onto a second TextView built in code. The done
 * button copies the current state onto txtEnteredText, draws it into a bitmap, trims fully
 * transparent edges and leaves the result in the static textBitmap before finishing with
 * RESULT_OK.
 */
package app.corner.videotomp3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.corner.videotomp3.adapter.CardFontStyleAdapter;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Instance fields carry the editing state between listeners, so a flag set in one listener changes
 * what the shadow-color grid and the done button apply.
 */
public class AddTextActivity extends AppCompatActivity {

    private EditText edittext;
    InputMethodManager imm;
    private TextView fr4, fr5, fr6;
    private RelativeLayout rl4, rl5, rl6;

    private GridView rv4, rv5, rv6;
    /**
     * Stays null until a font is picked; done then passes null to setTypeface, which keeps the
     * default typeface.
     */
    private Typeface type; // MAIN IS FONT
    /**
     * Opaque white until a color is picked.
     */
    private int mPickedColor = Color.WHITE; // MAIN IS COLOR ==> DEFAULT WHITE VALUE
    /**
     * Last shadow swatch picked; it is copied straight into shadowColor, which is the value every
     * setShadowLayer call reads.
     */
    private int mPickedshadoColor = Color.WHITE; // MAIN IS COLOR ==> DEFAULT WHITE VALUE
    /**
     * Red until a shadow swatch is picked, so a preset or a moved X/Y bar before any pick draws a
     * red shadow.
     */
    private int shadowColor = Color.RED;
    /**
     * True while the fill is a flat color and false after a style image is picked; done and the
     * shadow-color grid read it to choose between the text color and the shader.
     */
    boolean iscolor = true;
    /**
     * Each shadow listener sets one of these two and clears the other, so at most one is true;
     * while both are false the done button adds no shadow.
     */
    boolean isseekshadow = false;
    boolean isdefaultshadow = false;

    /**
     * The same array goes to CardFontStyleAdapter, and a click loads fonts[position], so the order
     * and the exact names, including the mixed-case extensions, must match the asset files.
     */
    String[] fonts = {"fonts1.ttf", "fonts2.ttf", "fonts3.ttf", "fonts4.ttf",
            "fonts5.ttf", "fonts6.ttf", "fonts7.ttf", "fonts8.ttf", "fonts9.TTF",
            "fonts10.ttf", "fonts11.TTF", "fonts12.ttf", "fonts13.ttf", "fonts14.ttf",
            "fonts15.ttf", "fonts16.ttf", "fonts17.TTF", "fonts18.TTF", "fonts19.TTF",
            "fonts20.TTF"};

    private int width = 0; // viewwidth
    private LinearLayout lycolorlist,lyfontlist;
    GridView gvcolorlist, gvcolorshadow, gvfontlist;

    ImageView iv_gravity, iv_fontstyle, iv_color, iv_Style, iv_format, iv_shadow, iv_done;

    /**
     * Preset shadow blur radius and x/y offsets in pixels, all 0 until a preset is tapped.
     */
    int radius;
    int dx;
    int dy;

    ImageView Shadowone, Shadowtwo, Shadowthree, Shadowfour, Shadowfive;

    private LinearLayout lyshadow,lyStyle,lyFormat;

    public SeekBar Seeksize,SeekX,SeekY,SeekBlur; //x,y seekbar is shadow  and blur seekbar blur level and size seek bar is for font size seek bar

    /**
     * Last values from the size, Y, X and blur bars, kept so each listener can call setShadowLayer
     * with the other bars' current values and so done can reuse them.
     */
    public int fsize,Seeky ,Seekx ,Seekb; // above seekbar to share variable


    /**
     * The style grids index these arrays by click position and their adapters show the same
     * arrays, so both sides stay aligned. style_id5 holds 11 entries, the others 10.
     */
    int[] style_id4 = new int[]{
            R.drawable.sy1, R.drawable.sy2, R.drawable.sy3, R.drawable.sy4, R.drawable.sy5,R.drawable.sy6,R.drawable.sy7,R.drawable.sy8,R.drawable.sy9,R.drawable.sy10};
    int[] style_id5 = new int[]{
            R.drawable.candy2, R.drawable.sy11, R.drawable.sy12, R.drawable.sy13, R.drawable.sy14,R.drawable.sy15,R.drawable.sy16,R.drawable.sy17,R.drawable.sy18,R.drawable.sy19,R.drawable.sy20};
    int[] style_id6 = new int[]{
            R.drawable.sy21, R.drawable.sy22, R.drawable.sy23, R.drawable.sy24, R.drawable.sy25,R.drawable.sy26,R.drawable.sy27,R.drawable.sy28,R.drawable.sy29,R.drawable.sy30};

    /**
     * Tiled fill from the last picked style image; it is kept after a color pick, and the
     * shadow-color grid and done re-apply it only while iscolor is false.
     */
    Shader shader;
    /**
     * Rendered, cropped text image left here by done; setResult passes no Intent data, so this
     * static field holds the result. It can be null when every pixel came out transparent.
     */
    public static Bitmap textBitmap;
    /**
     * Both are overwritten by each loadBitmapFromView call.
     */
    public static Bitmap viewBitmap;
    public static Canvas viewCanvas;

    /**
     * Swatch side in raw pixels, because AbsListView layout params take pixels; swatches therefore
     * look smaller on denser screens.
     */
    private static int columnWidth = 80; // required for colorlist

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before selecttext runs, since it finds every view by id.
        setContentView(R.layout.activity_add_text);
         selecttext();

        Toast.makeText(this, "Please Enter Text...!", Toast.LENGTH_SHORT).show();

    }

    /**
     * Wires every panel, grid, seek bar and button of the editor; it runs once, and its listeners
     * capture the local textView and the colors list.
     */
    protected void selecttext() {

        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        // Built in code and not added to any layout here; the listeners give it the same font,
        // color, shader, size and seek-bar shadow as the edit field.
        final TextView textView = new TextView(this);

        //initilize edittext for enter text
        edittext = findViewById(R.id.edittext);
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                .showSoftInput(edittext, InputMethodManager.SHOW_FORCED);
        //our all options are in linearlyout and depend on visibility
        lyfontlist = findViewById(R.id.lyfontlist); // FRAME font
        // Every option panel starts hidden; a toolbar icon shows one at a time through Gone().
        lyfontlist.setVisibility(View.GONE);
        //gvfontlist gridview for font style it work like adapter and listview too
        gvfontlist = findViewById(R.id.gvfontlist);
        gvfontlist.setAdapter(new CardFontStyleAdapter(AddTextActivity.this, fonts));

        gvfontlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The typeface is rebuilt from assets on each click; createFromAsset throws if the
                // name has no matching asset.
                type = Typeface.createFromAsset(getAssets(), fonts[position]);
                edittext.setTypeface(type);
                textView.setTypeface(type);

            }
        });

        //FRAME For color
        lycolorlist = findViewById(R.id.lycolorlist);
        lycolorlist.setVisibility(View.GONE);
        //generate colorlist and set to colorlist/shadow
        gvcolorlist = findViewById(R.id.gvcolorlist);
        gvcolorshadow = findViewById(R.id.gvcolorshadow);

        // 19 hues times 6 saturation/value steps, plus 11 grays, gives 125 swatches, all fully
        // opaque.
        final ArrayList colors = HSVColors();

        // Reuses the stock one-line list item, a TextView, as a swatch: its text is cleared and
        // its background is painted with the color at that position.
        ArrayAdapter colorAdapter = new ArrayAdapter<Integer>(this.getApplicationContext(), android.R.layout.simple_list_item_1, colors) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setBackgroundColor((Integer) colors.get(position));
                view.setText("");
                // Fresh AbsListView params replace whatever the recycled view carried; then both
                // sides are set to columnWidth, so every cell is the same square.
                view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                AbsListView.LayoutParams params = (AbsListView.LayoutParams) view.getLayoutParams();
                params.width = columnWidth;
                params.height = columnWidth;
                view.setLayoutParams(params);
                view.requestLayout();
                return view;
            }
        };
        gvcolorlist.setAdapter(colorAdapter);

        gvcolorlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition returns the boxed Integer stored in the adapter, and the cast
                // unboxes it.
                mPickedColor = (int) parent.getItemAtPosition(position); //SELECTED color write front of test edittext
                iscolor=true;

                edittext.getPaint().setShader(null); //we create a shader for image on earlier if so we have to set it null
                textView.getPaint().setShader(null);//textview is for done and preview
                edittext.setTextColor(mPickedColor);
                textView.setTextColor(mPickedColor);

            }
        });

        // Both grids share one adapter over one list, so a position means the same color in either
        // grid.
        gvcolorshadow.setAdapter(colorAdapter);
        gvcolorshadow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The shadow color is applied with the bars' or the preset's radius, dx and dy.
                // Until one is set all three are 0, so only the color is stored for later.
                mPickedshadoColor = (int) parent.getItemAtPosition(position);
                shadowColor = mPickedshadoColor;
                // The current fill is set again from iscolor, so a shadow pick keeps the style
                // image or flat color that is already showing.
                edittext.getPaint().setShader(iscolor ? null : shader);
                textView.getPaint().setShader(iscolor ? null : shader);
                // Seek-bar values are used when the bars were the last shadow source; otherwise
                // the preset values are used.
                if (isseekshadow) {
                    edittext.setShadowLayer(Seekb, Seekx, Seeky, shadowColor);
                    textView.setShadowLayer(Seekb, Seekx, Seeky, shadowColor);
                } else {
                    edittext.setShadowLayer(radius, dx, dy, shadowColor);
                    textView.setShadowLayer(radius, dx, dy, shadowColor);
                }
            }
        });

        //frame 4,frame5,frame6=for style top corner images   and(rl4,rl5,rl6,) and rv4,rv5,rv6 gridview is container for number of style images
        fr4 = findViewById(R.id.fr4);
        fr5 = findViewById(R.id.fr5);
        fr6 = findViewById(R.id.fr6);
        rl4 = findViewById(R.id.rl4);
        rl5 = findViewById(R.id.rl5);
        rl6 = findViewById(R.id.rl6);
        rv4 = findViewById(R.id.rv4);
        rv5 = findViewById(R.id.rv5);
        rv6 = findViewById(R.id.rv6);

        fr4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // invisibal() hides all three grids first, so the check below always finds rl4
                // INVISIBLE and shows it; each tab tap therefore leaves exactly one style grid
                // visible.
                invisibal();
                if (rl4.getVisibility() == View.INVISIBLE) {
                    rl4.setVisibility(View.VISIBLE);
                } else {
                    rl4.setVisibility(View.INVISIBLE);
                }
            }
        });
        fr5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Same pattern as fr4: rl5 ends up the one visible grid.
                invisibal();
                if (rl5.getVisibility() == View.INVISIBLE) {
                    rl5.setVisibility(View.VISIBLE);
                } else {
                    rl5.setVisibility(View.INVISIBLE);
                }
            }
        });
        fr6.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                invisibal();

                if (rl6.getVisibility() == View.INVISIBLE) {
                    rl6.setVisibility(View.VISIBLE);
                } else {
                    rl6.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Clicking a style tile switches the fill from a flat color to a tiled image.
        rv4.setAdapter(new Adapter4(this));
        rv4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Cleared so that later shadow-color picks and done use the shader instead of
                // mPickedColor.
                iscolor = false;
                 // just select image for done     it will continue in done button
                final Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                        style_id4[position]);
                //for shader we need only a bitmap
                shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

                // The shader tiles from the view's top-left corner; REPEAT on both axes fills text
                // wider or taller than the image.
                edittext.getPaint().setShader(shader);
                textView.getPaint().setShader(shader);
                // A Paint change alone does not make the view redraw; setting the text again
                // invalidates it, and the same call copies the current text into textView.
                edittext.setText(edittext.getText());
                textView.setText(edittext.getText());

            }
        });

        //5
        rv5.setAdapter(new Adapter5(this));
        // Same flow as rv4, indexing style_id5 so the clicked tile and the decoded image stay
        // aligned with Adapter5.
        rv5.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                iscolor = false;

                final Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                        style_id5[position]);
                //for shader we need only a bitmap
                shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

                edittext.getPaint().setShader(shader);
                textView.getPaint().setShader(shader);
                edittext.setText(edittext.getText());
                textView.setText(edittext.getText());

            }
        });

        rv6.setAdapter(new Adapter6(this));
        // Same flow again, with style_id6 and Adapter6.
        rv6.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                iscolor = false;

                final Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                        style_id6[position]);
                //for shader we need only a bitmap
                shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

                edittext.getPaint().setShader(shader);
                textView.getPaint().setShader(shader);
                edittext.setText(edittext.getText());
                textView.setText(edittext.getText());

            }
        });

        //font option format style  frame

        lyFormat = findViewById(R.id.lyFormat);
        lyFormat.setVisibility(View.GONE);

        //shadow frame and style frame
        lyshadow = findViewById(R.id.lyshadow);
        lyshadow.setVisibility(View.GONE);
        lyStyle = findViewById(R.id.lyStyle);
        lyStyle.setVisibility(View.GONE);

        iv_fontstyle = findViewById(R.id.iv_fontstyle);
        // Opening the font, color or shadow panel also hides the soft keyboard; the style and
        // format buttons leave it as it is.
        iv_fontstyle.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                Gone();
                lyfontlist.setVisibility(View.VISIBLE);
                imm.hideSoftInputFromWindow(edittext.getWindowToken(), 0);

            }
        });
        iv_color = findViewById(R.id.iv_color);
        iv_color.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                imm.hideSoftInputFromWindow(edittext.getWindowToken(), 0);

                Gone();
                lycolorlist.setVisibility(View.VISIBLE);
            }
        });
        iv_Style = findViewById(R.id.iv_Style);
        iv_Style.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                Gone();
                lyStyle.setVisibility(View.VISIBLE);
            }
        });
        iv_format = findViewById(R.id.iv_format);
        iv_format.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                Gone();
                lyFormat.setVisibility(View.VISIBLE);
            }
        });

//for text size
        Seeksize = findViewById(R.id.Seeksize);

        Seeksize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {


            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // setTextSize(float) takes scaled pixels, so progress 20 gives 20sp text, and
                // progress 0 gives zero-size text.
                fsize =   progress;
                edittext.setTextSize(fsize);
                textView.setTextSize(fsize);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Setting 20 runs the listener when the bar held another value, which gives fsize its
        // starting 20; if the bar already held 20, fsize would stay 0.
        Seeksize.setProgress(20); // default font size

        SeekBlur = findViewById(R.id.SeekBlur);

        SeekBlur.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {


            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // A blur radius of 0 removes the paint's shadow layer, so the shadow stays hidden
                // until blur is above 0.
                Seekb = progress;
                edittext.setShadowLayer(Seekb, Seekx, Seeky, shadowColor);
                textView.setShadowLayer(Seekb, Seekx, Seeky, shadowColor);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Max is set before the progress, so later setProgress values are clamped to 0..15.
        SeekBlur.setMax(15);
        SeekBlur.setProgress(0);
        SeekX = findViewById(R.id.SeekX);

        //moving the x or y seekbar forces a blur of 3 when blur is 0, so the shadow becomes visible
        SeekX.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {


            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                isdefaultshadow = false;
                isseekshadow = true;
               // This setProgress runs the blur listener at once, which draws the shadow with the
               // old Seekx before the new value is stored; the call below then corrects it. E.g.
               // blur 0 and X moved to 4: blur becomes 3, and the final shadow has radius 3 and x
               // offset 4.
               if (SeekBlur.getProgress()==0) {
                   SeekBlur.setProgress(3);
               }
                Seekx = progress;
                edittext.setShadowLayer(Seekb, Seekx, Seeky, shadowColor);
                textView.setShadowLayer(Seekb, Seekx, Seeky, shadowColor);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // setProgress runs the listener only when the value changes, so on a bar already at 0 it
        // leaves isseekshadow false.
        SeekX.setProgress(0);

        SeekY = findViewById(R.id.SeekY);

        SeekY.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {


            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                isdefaultshadow = false;
                isseekshadow = true;
                if (SeekBlur.getProgress()==0) {
                    SeekBlur.setProgress(3);
                }
                Seeky = progress;
                edittext.setShadowLayer(Seekb, Seekx, Seeky, shadowColor);
                textView.setShadowLayer(Seekb, Seekx, Seeky, shadowColor);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        SeekY.setProgress(0);

        //this is drop shdow 1= start 5=end
        iv_shadow = findViewById(R.id.iv_shadow);
        Shadowone = findViewById(R.id.Shadowone);
        Shadowtwo = findViewById(R.id.Shadowtwo);
        Shadowthree = findViewById(R.id.Shadowthree);
        Shadowfour = findViewById(R.id.Shadowfour);
        Shadowfive = findViewById(R.id.Shadowfive);
        iv_shadow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                imm.hideSoftInputFromWindow(edittext.getWindowToken(), 0);
                Gone();
                lyshadow.setVisibility(View.VISIBLE);

            }
        });

        Shadowone.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                // Presets switch the shadow source away from the bars; they apply to the edit
                // field only, and done later reads the stored radius, dx and dy.
                isseekshadow = false;
                isdefaultshadow = true;
                radius = 5;
                dx = 1;
                // dy -5 moves the shadow 5 px above the glyphs, and dx 1 moves it one pixel right.
                dy = -5;
                edittext.setShadowLayer(radius, dx, dy, shadowColor);
            }
        });
        Shadowtwo.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

                isseekshadow = false;
                isdefaultshadow = true;
                radius = 5;
                dx = 1;
                // dy 5 puts the shadow below the text.
                dy = 5;
                edittext.setShadowLayer(radius, dx, dy, shadowColor);
            }
        });
        Shadowthree.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                isseekshadow = false;
                isdefaultshadow = true;
                radius = 5;
                dx = 5;
                // dx 5 puts the shadow to the right.
                dy = 1;
                edittext.setShadowLayer(radius, dx, dy, shadowColor);
            }
        });
        Shadowfour.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                isseekshadow = false;
                isdefaultshadow = true;
                radius = 5;
                dx = -5;
                // dx -5 puts the shadow to the left.
                dy = 1;
                edittext.setShadowLayer(radius, dx, dy, shadowColor);
            }
        });

        Shadowfive.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                isseekshadow = false;
                isdefaultshadow = true;
                //to apply shadow we need to use radius,dx,dy this are used to set shadow location and y location
                radius = 5;
                dx = 5;
                dy = 5;
                edittext.setShadowLayer(radius, dx, dy, shadowColor);
            }
        });


//when we click done //if shader is applied  the we apply shader or set his Text color //code is self explanatory
        iv_done = findViewById(R.id.iv_done);
        final TextView txtEnteredText = findViewById(R.id.txtEnteredText);
        // Enabled once at setup; the done handler builds and reads the cache, then disables it.
        txtEnteredText.setDrawingCacheEnabled(true);
        iv_done.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                String entertext = edittext.getText().toString();
                // Only a zero-length entry is refused; text made only of spaces passes and can
                // render to a fully transparent bitmap.
                if (!entertext.isEmpty()) {

                    txtEnteredText.setText(entertext);
                    txtEnteredText.setTypeface(type);
                    txtEnteredText.setGravity(Gravity.CENTER);
                    txtEnteredText.setTextSize(fsize);
                    //Shadow
                    //if we use seekbar then apply yhis
                    if (isseekshadow) {
                        txtEnteredText.setShadowLayer(Seekb, Seekx, Seeky, shadowColor);
                    }
                    //if we use a preset shadow then apply this
                    if (isdefaultshadow) {
                        txtEnteredText.setShadowLayer(radius, dx, dy, shadowColor);
                    }


//print eneter text  for this we need a textview
                    if (iscolor) {
                        // Flat-color path; the shader branch below leaves the view's text color as
                        // it is and paints with the tiled image.
                        txtEnteredText.setTextColor(mPickedColor);
                    } else {
                        txtEnteredText.getPaint().setShader(shader);
                    }

                    // The changes above only request a layout, so the view is measured and laid
                    // out here for its new text before its cache is built.
                    txtEnteredText.measure(View.MeasureSpec.makeMeasureSpec(getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.AT_MOST), View.MeasureSpec.UNSPECIFIED);
                    // Placing the view at 0,0 with its measured size gives the cache its
                    // dimensions; a view with zero width or height yields no cache bitmap.
                    txtEnteredText.layout(0, 0, txtEnteredText.getMeasuredWidth(), txtEnteredText.getMeasuredHeight());
                    // The cache bitmap is wrapped in an unattached ImageView so loadBitmapFromView
                    // can redraw it into a new ARGB_8888 bitmap.
                    ImageView iv = new ImageView(AddTextActivity.this);
                    txtEnteredText.buildDrawingCache();
                    iv.setImageBitmap(txtEnteredText.getDrawingCache());
                    // The ImageView has never been measured, so loadBitmapFromView takes its
                    // measure-and-layout branch.
                    textBitmap = loadBitmapFromView(iv);
                    // Trims to the bounds of the non-transparent pixels, so shadow pixels count
                    // toward the box; the result is null if nothing is visible.
                    textBitmap = CropBitmapTransparency(textBitmap);
                    // Turned off only after the cached pixels have been drawn into the new bitmap.
                    txtEnteredText.setDrawingCacheEnabled(false);

                    imm.hideSoftInputFromWindow(edittext.getWindowToken(), 0);
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Toast.makeText(AddTextActivity.this, "text empty", Toast.LENGTH_SHORT).show();
                }

            }
        });

//for screensize
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = this.getWindow();
        // Copying the current attributes first keeps all the others, so only width and height
        // change, and both are set to fill the screen.
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    // generate color 360`'s


    public static ArrayList HSVColors() {
        // Builds the palette in four passes: pure hues, light tints, darker shades, then grays.
        ArrayList result = new ArrayList();
        // fully saturated hues
        for (int i = 0; i <= 360; i += 20) {
            // Hues step through 0, 20, …, 360, which is 19 values; 0 and 360 are the same red, so
            // red appears twice in each hue pass.
            result.add(HSVColor(i, 1, 1));
        }

        for (int i = 0; i <= 360; i += 20) {
            // Lower saturation at full value mixes the hue toward white; e.g. hue 0 at 0.25 gives
            // a pale pink.
            result.add(HSVColor(i, 0.25F, 1));
            result.add(HSVColor(i, 0.50F, 1));
            result.add(HSVColor(i, 0.75F, 1));
        }

        for (int i = 0; i <= 360; i += 20) {
            // Lower value at full saturation darkens the hue; e.g. hue 240 at 0.5 gives navy.
            result.add(HSVColor(i, 1, 0.5F));
            result.add(HSVColor(i, 1, 0.75F));

        }

        // grays from black to white
        for (int i = 0; i <= 10; i++) {
            // Values 0.0 to 1.0 in tenths at zero saturation give 11 grays, black first and white
            // last.
            result.add(HSVColor(0, 0, i / 10F));
        }
        return result;
    }

    /**
     * Wraps Color.HSVToColor with alpha fixed at 255; hue is in degrees, and saturation and value
     * are in 0..1. E.g. (120, 1, 1) gives opaque green 0xFF00FF00.
     */
    public static int HSVColor(float hue, float saturation, float value) {
        int alpha = 255; // no transparency
        return Color.HSVToColor(alpha, new float[]{hue, saturation, value});
    }

    /**
     * Draws a view into a new ARGB_8888 bitmap of the view's size and returns it, also storing the
     * bitmap and its canvas in the static fields. A view whose measured height is 0 is first
     * measured and laid out at the origin.
     */
    public static Bitmap loadBitmapFromView(View v) {
        if (v.getMeasuredHeight() <= 0) {
            v.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            viewBitmap = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            viewCanvas = new Canvas(viewBitmap);
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            v.draw(viewCanvas);
            return viewBitmap;
        } else {
            // For an already measured view the current bounds are reused, so it must have been
            // laid out with non-zero width and height, since createBitmap rejects zero sizes.
            viewBitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            viewCanvas = new Canvas(viewBitmap);
            v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
            v.draw(viewCanvas);
            return viewBitmap;
        }
    }

    /**
     * Scans every pixel for the smallest box holding all pixels with alpha above 0 and returns a
     * copy cut to that box, or null when there is none. For a 100x40 bitmap whose visible pixels
     * span x 10..89 and y 5..34, the result is the 80x30 region starting at (10, 5). It makes one
     * getPixel call per pixel, so the cost grows with width times height.
     */
    Bitmap CropBitmapTransparency(Bitmap sourceBitmap) {

        // Minimums start past the far edge and maximums at -1, so the first visible pixel sets all
        // four bounds.
        int minX = sourceBitmap.getWidth();
        int minY = sourceBitmap.getHeight();
        int maxX = -1, maxY = -1;

        for (int y = 0; y < sourceBitmap.getHeight(); y++) {
            for (int x = 0; x < sourceBitmap.getWidth(); x++) {

                // Alpha is the top byte; the mask drops the sign bits that the arithmetic shift
                // copies in when alpha is above 127.
                int alpha = (sourceBitmap.getPixel(x, y) >> 24) & 255;
                if (alpha > 0)   // pixel is not 100% transparent
                {
                    if (x < minX)
                        minX = x;
                    if (x > maxX)
                        maxX = x;
                    if (y < minY)
                        minY = y;
                    if (y > maxY)
                        maxY = y;
                }
            }
        }
        // With no visible pixel, the maximums stay below the minimums, as set at the start.
        if ((maxX < minX) || (maxY < minY))
            return null; // Bitmap is entirely transparent

        // crop bitmap to non-transparent area and return:
        return Bitmap.createBitmap(sourceBitmap, minX, minY, (maxX - minX) + 1, (maxY - minY) + 1);

    }

    /**
     * Keeps a tile's ImageView on its row view, so a recycled view skips findViewById.
     */
    static class ViewHolder {

        ImageView imageView;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Hides all five option panels; each toolbar button calls this before showing its own panel,
     * so one panel is open at a time.
     */
    public void Gone() {

        lyshadow.setVisibility(View.GONE);
        lycolorlist.setVisibility(View.GONE);
        lyfontlist.setVisibility(View.GONE);
        lyStyle.setVisibility(View.GONE);
        lyFormat.setVisibility(View.GONE);

    }

    /**
     * Uses INVISIBLE rather than GONE, so the three style grids keep their space in the layout.
     */
    public void invisibal() {
        rl4.setVisibility(View.INVISIBLE);
        rl5.setVisibility(View.INVISIBLE);
        rl6.setVisibility(View.INVISIBLE);
    }

//ALL STYLE IMAGE GRID ADAPTERS FROM HERE

    private class Adapter4 extends BaseAdapter {
        /**
         * Refers to the outer style_id4 array, the same one the rv4 click handler indexes, so each
         * tile's position matches the image it decodes.
         */
        private final int[] IMAGE_IDS = style_id4;

        private LayoutInflater inflater;

        Context context;

        Adapter4(Context context) {
            inflater = LayoutInflater.from(context);
            this.context = context;
        }

        public int getCount() {
            return IMAGE_IDS.length;
        }

        /**
         * No item object is provided. Click handlers map the position straight to the style_id
         * arrays instead.
         */
        public Object getItem(int position) {
            return null;
        }

        /**
         * The position doubles as the id.
         */
        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // A new row view is inflated only when none is recycled; otherwise its holder is read
            // back from the tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.frame_image, parent, false);
                holder = new ViewHolder();
                holder.imageView = convertView.findViewById(R.id.image);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            // Picasso loads the drawable resized to the ImageView's bounds, with fit waiting until
            // the view is measured, and shows the launcher icon on failure.
            Picasso.with(context).load(IMAGE_IDS[position])
                    .error(R.mipmap.ic_launcher).fit().into(holder.imageView, new Callback() {
                @Override
                public void onSuccess() {
                    // Both callbacks set visibility, because a recycled tile may have been hidden
                    // by an earlier error.
                    holder.imageView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onError() {
                    holder.imageView.setVisibility(View.INVISIBLE);//error
                }
            });
            return convertView;
        }

    }

    private class Adapter5 extends BaseAdapter {
        /**
         * Same as Adapter4 but over style_id5, so this grid shows 11 tiles.
         */
        private final int[] IMAGE_IDS = style_id5;

        private LayoutInflater inflater;

        Context context;

        Adapter5(Context context) {
            inflater = LayoutInflater.from(context);
            this.context = context;
        }

        public int getCount() {
            return IMAGE_IDS.length;
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.frame_image, parent, false);
                holder = new ViewHolder();
                holder.imageView = convertView.findViewById(R.id.image);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            Picasso.with(context).load(IMAGE_IDS[position])
                    .error(R.mipmap.ic_launcher).fit().into(holder.imageView, new Callback() {
                @Override
                public void onSuccess() {
                    holder.imageView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onError() {
                    holder.imageView.setVisibility(View.INVISIBLE);//error
                }
            });
            return convertView;
        }

    }

    private class Adapter6 extends BaseAdapter {
        /**
         * Same as Adapter4 but over style_id6, matching the rv6 click handler.
         */
        private final int[] IMAGE_IDS = style_id6;

        private LayoutInflater inflater;

        Context context;

        Adapter6(Context context) {
            inflater = LayoutInflater.from(context);
            this.context = context;
        }

        public int getCount() {
            return IMAGE_IDS.length;
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.frame_image, parent, false);
                holder = new ViewHolder();
                holder.imageView = convertView.findViewById(R.id.image);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            Picasso.with(context).load(IMAGE_IDS[position])
                    .error(R.mipmap.ic_launcher).fit().into(holder.imageView, new Callback() {
                @Override
                public void onSuccess() {
                    holder.imageView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onError() {
                    holder.imageView.setVisibility(View.INVISIBLE);//error
                }
            });
            return convertView;
        }

    }



}
