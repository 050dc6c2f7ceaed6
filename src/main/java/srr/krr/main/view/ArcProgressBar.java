package srr.krr.main.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A 270 degree arc filled to the battery level, with a text in its middle.
 */
public class ArcProgressBar extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();
	private int max;
	private String unit = "";

	public ArcProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Max is the level out of 100; unit is the text in the middle.
	 */
	public void setProgress(int max, String unit) {
		this.max = max;
		this.unit = unit;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The stroke is a twelfth of the width.
		float stroke = getWidth() / 12f;
		// The oval is inset by the stroke so the thick line is not clipped at the view's edges.
		oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(stroke);
		paint.setColor(Color.LTGRAY);
		// Angles run clockwise from three o'clock, so the track starts at the lower left and
		// sweeps 270 degrees, leaving a gap at the bottom.
		canvas.drawArc(oval, 135, 270, false, paint);
		paint.setColor(0xFF2E7D32);
		// E.g. a max of 80 sweeps 216 degrees.
		canvas.drawArc(oval, 135, 270 * max / 100f, false, paint);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(0xFF212121);
		paint.setTextSize(getWidth() / 9f);
		paint.setTextAlign(Paint.Align.CENTER);
		// The y value is the text baseline, so the text sits slightly above the middle.
		canvas.drawText(unit, getWidth() / 2f, getHeight() / 2f, paint);
	}
}
