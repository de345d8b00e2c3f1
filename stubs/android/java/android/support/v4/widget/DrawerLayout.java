// Stand-in for the Android support library's DrawerLayout: a FrameLayout whose child with a left or right
// android:layout_gravity is the drawer, hidden until it is opened.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

	public DrawerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		for (int i = 0; i < getChildCount(); i++) {
			int side = side(((LayoutParams) getChildAt(i).getLayoutParams()).gravity);
			if (side == Gravity.LEFT || side == Gravity.RIGHT) {
				getChildAt(i).setVisibility(View.GONE);
			}
		}
	}

	public void openDrawer(int gravity) {
		findDrawer(gravity).setVisibility(View.VISIBLE);
	}

	public void closeDrawer(int gravity) {
		findDrawer(gravity).setVisibility(View.GONE);
	}

	public boolean isDrawerOpen(int gravity) {
		// With no drawer on that side this throws, unlike the support library, which returns
		// false.
		return findDrawer(gravity).getVisibility() == View.VISIBLE;
	}

	private View findDrawer(int gravity) {
		for (int i = 0; i < getChildCount(); i++) {
			if (side(((LayoutParams) getChildAt(i).getLayoutParams()).gravity) == side(gravity)) {
				return getChildAt(i);
			}
		}
		throw new IllegalArgumentException("No drawer view found with gravity " + gravity);
	}

	// the horizontal side of a gravity, start and end read left to right; 0 for none
	private static int side(int gravity) {
		if (gravity == LayoutParams.UNSPECIFIED_GRAVITY) {
			return 0;
		}
		return Gravity.getAbsoluteGravity(gravity, View.LAYOUT_DIRECTION_LTR) & Gravity.HORIZONTAL_GRAVITY_MASK;
	}
}
