/*
 * Stand-in for the CircleMenu library (not served here): a round main button that opens and
 * closes a ring of round sub-buttons, and tells its listener which sub-button was tapped.
 */
package com.hitomi.cmlibrary;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Sub-buttons appear and vanish at once, with no animation, unlike the CircleMenu library, which
 * animates them out and back along the ring.
 */
public class CircleMenu extends FrameLayout {

    private final List<ImageButton> subMenus = new ArrayList<>();
    private ImageButton mainMenu;
    private int openMenuRes;
    private int closeMenuRes;
    private OnMenuSelectedListener listener;

    public CircleMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleMenu setMainMenu(int mainMenuColor, int openMenuRes, int closeMenuRes) {
        this.openMenuRes = openMenuRes;
        this.closeMenuRes = closeMenuRes;
        mainMenu = addButton(mainMenuColor, openMenuRes);
        mainMenu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setOpen(subMenus.isEmpty() || subMenus.get(0).getVisibility() != VISIBLE);
            }
        });
        return this;
    }

    public CircleMenu addSubMenu(int menuColor, int menuRes) {
        final int index = subMenus.size();
        ImageButton subMenu = addButton(menuColor, menuRes);
        subMenu.setVisibility(GONE);
        subMenu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setOpen(false);
                if (listener != null) {
                    listener.onMenuSelected(index);
                }
            }
        });
        subMenus.add(subMenu);
        // Spread the sub-buttons evenly on a ring around the main button, the first at the top
        float radius = 100 * getResources().getDisplayMetrics().density;
        for (int i = 0; i < subMenus.size(); i++) {
            double angle = 2 * Math.PI * i / subMenus.size() - Math.PI / 2;
            subMenus.get(i).setTranslationX((float) (radius * Math.cos(angle)));
            subMenus.get(i).setTranslationY((float) (radius * Math.sin(angle)));
        }
        return this;
    }

    public CircleMenu setOnMenuSelectedListener(OnMenuSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    private ImageButton addButton(int color, int iconRes) {
        ImageButton button = new ImageButton(getContext());
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(color);
        button.setBackground(circle);
        button.setImageResource(iconRes);
        int size = (int) (56 * getResources().getDisplayMetrics().density);
        addView(button, new LayoutParams(size, size, Gravity.CENTER));
        return button;
    }

    private void setOpen(boolean open) {
        mainMenu.setImageResource(open ? closeMenuRes : openMenuRes);
        for (ImageButton subMenu : subMenus) {
            subMenu.setVisibility(open ? VISIBLE : GONE);
        }
    }
}
