/*
 * Draws a line chart of amounts, one point per entry of the list given to setDatas, over a faint
 * filled area, with a dot and an amount label at each point. setDatas stores the list, runs init
 * and then calls invalidate. init builds the paints, maps each payamount to a screen point, and
 * derives the midpoint and control-point lists from those points. onDraw reads the shared points
 * and points1 lists, plus the same data list for label text. The midpoint and control lists feed
 * the Bezier and point-marking helpers rather than onDraw.
 */
package com.privomex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.privomex.bean.DayCountEntity;
import com.privomex.bean.WeekCountEntity;
import com.privomex.util.ScreenUtils;
import com.privomex.util.ShareUtil;

import java.util.ArrayList;
import java.util.List;

public class PastFourWeekView extends View {
  
    /**
     * Paint for the straight segments that join consecutive points in onDraw.
     */
    private Paint mPaint;
    /**
     * Shared by the helper draw methods, each of which sets only some of its colour, width or
     * style, so unset values carry over from whichever helper ran before.
     */
    private Paint mPaintNew;  
    private Path mPathNew;  
    private Path mPath;  
  
    /**
     * Copy of points; the next three lists are derived from it in order: midpoints first, then
     * midpoints of midpoints, then two control points per interior point.
     */
    private List<Point> mPoints = new ArrayList<Point>();  
    private List<Point> mMidPoints = new ArrayList<Point>();  
    private List<Point> mMidMidPoints = new ArrayList<Point>();  
    private List<Point> mControlPoints = new ArrayList<Point>();  
  
    private int mScreenHeight;  
    private int mScreenWidth;  
  
    private static final int POINTWIDTH = 10;  
  
    private static final int LINEWIDTH = 5;
	private Context mContext;
	
	/**
	 * Outline of the filled area: a baseline start, every data point, then a baseline end, in that
	 * order, so the closed path encloses the region under the line.
	 */
	private List<Point> points1 = new ArrayList<Point>();
	/**
	 * One screen point per data entry in list order, so index i matches datas index i when onDraw
	 * writes labels.
	 */
	private List<Point> points = new ArrayList<Point>();
	private Paint solidPaint;
	private Paint pointPaint;
	private Paint textPaint;
	private static final String TAG = "points";
	private Path pathOne;
	private Path pathTwo;
	private Path pathThree;
	private List<WeekCountEntity> datas;

	/**
	 * Goes straight to the three-argument View constructor with no default style; no data is set,
	 * so onDraw draws nothing until setDatas runs.
	 */
	public PastFourWeekView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
	}

	/**
	 * The list argument is not stored; chart data still has to come through setDatas.
	 */
	public PastFourWeekView(Context context,List<DayCountEntity> datas) {  
        super(context,null);  

    }  
    
    /**
     * init runs here only if datas is already set; otherwise setDatas triggers it.
     */
    public PastFourWeekView(Context context, AttributeSet attrs, int defStyle)  
    {  
        super(context, attrs, defStyle);  
        if (datas != null) {
            init();  
        }
    }  
  
    /**
     * Must run after datas is set, because it parses every entry's payamount with
     * Double.parseDouble, which throws on non-numeric text. Points are mapped first because the
     * smoothing lists at the end are built from them.
     */
    private void init()  
    {  
    	int maxdifference=0;
    	// Stored chart height, used as the y of the baseline where a zero amount sits; larger
    	// amounts move upward from it.
    	int maxHeight = ShareUtil.getInt("maxHeight");
        mPaint = new Paint();  
        mPaint.setColor(Color.parseColor("#1EAAF1"));  
        mPaint.setStrokeWidth(5);  
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);  
        mPaint.setDither(true);  
        
        solidPaint = new Paint();  
        solidPaint.setColor(Color.parseColor("#1EAAF1"));
        solidPaint.setStrokeWidth(5);
        // A low alpha keeps the area under the line faint.
        solidPaint.setAlpha(10);
        solidPaint.setStyle(Paint.Style.FILL);
        solidPaint.setAntiAlias(true);  
        solidPaint.setDither(true);  
        
        pointPaint = new Paint();  
        pointPaint.setColor(Color.parseColor("#1EAAF1"));
        pointPaint.setStrokeWidth(20);
        pointPaint.setTextSize(20);
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setAntiAlias(true);  
        pointPaint.setDither(true);  
        
        textPaint = new Paint();  
        textPaint.setColor(Color.parseColor("#2D2D2D"));
        textPaint.setTextSize(40);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);  
        textPaint.setDither(true);  
      
        
        // Both point lists are rebuilt on every call.
        if(points!=null && points.size()!=0){
        	points.clear();
        }
        points1.clear();
        for(int i=0;i<datas.size();i++){//获取最大的交易额
        	if(maxdifference < (int)Double.parseDouble(datas.get(i).getPayamount())){
        		maxdifference=(int)Double.parseDouble(datas.get(i).getPayamount());
        	}
        }
        int point = 0;
        // Screen width is split into eight slices, and entry i is centred at x = width*(2i+1), so
        // four entries land at 1, 3, 5 and 7 slices: the centres of four equal columns.
        int width = ScreenUtils.getScreenWidth()/8;
        points1.add(new Point(width,maxHeight));
        for(int i=0;i<datas.size();i++){//给points1赋值，画折线图的 	填充色的时候会用到
        	int mDifference =0;
        	// Amounts under 1, negatives included, are placed on the baseline.
        	if(Double.parseDouble(datas.get(i).getPayamount())<1){
        		mDifference=0;
        	}else{
        		mDifference = (int) Double.parseDouble(datas.get(i).getPayamount()); 
        	}
        	// This is tested first so that the scaling below never divides by zero.
        	if(maxdifference == 0){
        		//当四周的交易额都为0的时候  折线图就画一条直线
        		points.add(new Point(width*(2*i+1), maxHeight));
        		points1.add(new Point(width*(2*i+1), maxHeight));
        	}else if(mDifference==maxdifference){
        		Log.w(TAG, "最大4交易额："+"===" +maxdifference+ "控件高度"+"===" +maxHeight+ "当前的payamount===" +mDifference+"算出来的结果===" + (int) (maxHeight - (mDifference * ((maxHeight-60)*1.0 / maxdifference))));
        		// Scales the amount between maxHeight (zero) and y = 60 (the largest amount),
        		// leaving 60 above the tallest point for its label. Example: maxHeight 400,
        		// largest 1000 and amount 500 give 400 - 500*340/1000 = 230.
        		point = (int) (maxHeight - (mDifference * ((maxHeight-60)*1.0 / maxdifference)));
        		points.add(new Point(width*(2*i+1), point));
        		points1.add(new Point(width*(2*i+1), point));
        	}else{
        		Log.w(TAG, "最大4交易额："+"===" +maxdifference+ "控件高度"+"===" +maxHeight+ "当前的payamount===" +mDifference+"算出来的结果===" + (int) (maxHeight - (mDifference * ((maxHeight-60)*1.0/ maxdifference))));
        		point = (int) (maxHeight - (mDifference * ((maxHeight-60)*1.0 / maxdifference)));
        		points.add(new Point(width*(2*i+1), point));
        		points1.add(new Point(width*(2*i+1), point));
        	}
        	Log.w(TAG, "最大4交易额："+"===" +maxdifference+ "控件高度"+"===" +maxHeight+ "当前的payamount===" +mDifference+"算出来的结果===" + (int) (maxHeight - (mDifference * ((maxHeight-60)*1.0/ maxdifference))));
        	
        }
        // Drops back to the baseline under the last entry so the outline can close along the
        // bottom.
        points1.add(new Point(width*(2*(datas.size()-1)+1), maxHeight));
        mPaintNew = new Paint();  
        mPathNew = new Path();  

        pathOne = new Path();  
        pathTwo = new Path();  
        pathThree = new Path();  
        mPaintNew.setAntiAlias(true);  
        mPaintNew.setDither(true);  
  
        getScreenParams();  
  
        // Each step reads the list filled by the step before it, so this order must hold.
        initPoints(points);  
        initMidPoints(mPoints);  
        initMidMidPoints(mMidPoints);  
        initControlPoints(mPoints, mMidPoints, mMidMidPoints); 
    }
    
    /**
     * Rebuilds the points synchronously before invalidate schedules onDraw; invalidate must be
     * called from the UI thread.
     */
    public void setDatas(List<WeekCountEntity> list) {
		this.datas = list;
		init();
		invalidate();  
	}
  
    @Override  
    protected void onDraw(Canvas canvas)  
    {  
        super.onDraw(canvas);  
        // Nothing is drawn until init has produced points.
        if(points==null||points.size()==0){
        	return;
        }
        // Polygon through points1, closed along the baseline and filled with the translucent
        // paint.
        Path myPath1 = new Path();  
        myPath1.moveTo(points1.get(0).x, points1.get(0).y);  
        for(int i = 1; i<points1.size(); i++){  
        	myPath1.lineTo(points1.get(i).x, points1.get(i).y);  
        }  
        myPath1.close();  
        canvas.drawPath(myPath1, solidPaint);
        
        Log.w(TAG, "初始化PastFourWeekView好的坐标points"+points.toString());
        // n points give n-1 straight segments.
        for(int i = 0; i<points.size()-1; i++){
        	canvas.drawLine(points.get(i).x, points.get(i).y, points.get(i+1).x, points.get(i+1).y, mPaint);
        }
        canvas.drawCircle(points.get(0).x, points.get(0).y, 10, pointPaint);  
    	// The label is centred by subtracting half its measured width and sits 20 above the dot;
    	// its text is taken from datas at the same index, so datas must have at least as many
    	// entries as points.
    	canvas.drawText("￥"+datas.get(0).getPayamount(), points.get(0).x-textPaint.measureText("￥"+datas.get(0).getPayamount())/2f, points.get(0).y-20, textPaint);
      //在点上方写字  
        for(int i = 1; i<points.size(); i++){  
        	canvas.drawCircle(points.get(i).x, points.get(i).y, 10, pointPaint);  
        	Log.w(TAG, "在点上方写文字"+i);
        	canvas.drawText("￥"+datas.get(i).getPayamount(), points.get(i).x - textPaint.measureText("￥"+datas.get(i).getPayamount())/2f, points.get(i).y-20, textPaint);
        }
    }  
  
    /**
     * For each interior point i, takes the segment between midpoints i-1 and i and shifts it by
     * the offset that moves its centre (midmid i-1) onto point i, giving a start and an end
     * control. Endpoints get none, so n points yield 2(n-2) controls, stored start then end.
     * Example: points (100,300), (300,100), (500,300) give midpoints (200,200) and (400,200),
     * midmid (300,200), offset (0,-100) and controls (200,100) and (400,100), a flat tangent at
     * the peak.
     */
    private void initControlPoints(List<Point> mPoints, List<Point> mMidPoints,  
            List<Point> mMidMidPoints)  
    {  
        for (int i = 0; i < mPoints.size(); i++)  
        {  
        	if (i == 0 || i == mPoints.size() - 1){  
  
            }  
            else  
            {  
                Point startControl = new Point();  
                Point endControl = new Point();  
  
                int detX = mPoints.get(i).x - mMidMidPoints.get(i - 1).x;  
                startControl.x = mMidPoints.get(i - 1).x + detX;  
  
                int detY = mPoints.get(i).y - mMidMidPoints.get(i - 1).y;  
                startControl.y = mMidPoints.get(i - 1).y + detY;  
                
                // This is the same offset as above, so both controls lie on a line through point i
                // that is parallel to the midpoint segment.
                int detXTwo = mPoints.get(i).x - mMidMidPoints.get(i - 1).x;  
                endControl.x = mMidPoints.get(i).x + detXTwo;  
  
                int detYTwo = mPoints.get(i).y - mMidMidPoints.get(i - 1).y;  
                endControl.y = mMidPoints.get(i).y + detYTwo;  
                mControlPoints.add(startControl);  
                mControlPoints.add(endControl);  
            }  
        }  
    }  
    /**
     * Averages neighbouring midpoints with integer division, so n-1 midpoints give n-2 entries;
     * entry i belongs to point i+1, which is why initControlPoints reads index i-1 for point i.
     */
    private void initMidMidPoints(List<Point> mMidPoints)  
    {  
        for (int i = 0; i < mMidPoints.size(); i++)  
        {  
            if (i == mMidPoints.size() - 1)  
                break;  
  
            int midMidX = (mMidPoints.get(i).x + mMidPoints.get(i + 1).x)  
                    / 2;  
            int midMidY = (mMidPoints.get(i).y + mMidPoints.get(i + 1).y)  
                    / 2;  
  
            Point midMidPoint = new Point(midMidX, midMidY);  
            mMidMidPoints.add(midMidPoint);  
  
        }  
    }  
    /**
     * Integer averages of neighbouring points, so n points give n-1 entries; the last index breaks
     * out because it has no successor.
     */
    private void initMidPoints(List<Point> mPoints2)  
    {  
        for (int i = 0; i < mPoints2.size(); i++)  
        {  
            if (i == mPoints2.size() - 1)  
                break;  
  
            int midX = (mPoints2.get(i).x + mPoints2.get(i + 1).x) / 2;  
            int midY = (mPoints2.get(i).y + mPoints2.get(i + 1).y) / 2;  
  
            Point midPoint = new Point(midX, midY);  
            mMidPoints.add(midPoint);  
        }  
    }  
  
    private void initPoints(List<Point> points)  
    {  
        mPoints.addAll(points);  
    }  
  
    private void getScreenParams()  
    {  
        mScreenHeight = ScreenUtils.getScreenHeight();  
        mScreenWidth = ScreenUtils.getScreenWidth();  
    }  
  
    /**
     * Marks each data point at POINTWIDTH in whatever colour the shared paint last had.
     */
    private void drawPoints(Canvas canvas)  
    {  
        mPaintNew.setStrokeWidth(POINTWIDTH);  
        for (int i = 0; i < mPoints.size(); i++)  
        {  
            canvas.drawPoint(mPoints.get(i).x, mPoints.get(i).y, mPaintNew);  
        }  
    }  
  
    /**
     * Draws a red polyline through the data points; because the loop starts at 0, the first lineTo
     * repeats the moveTo position.
     */
    private void drawCrossPointsBrokenLine(Canvas canvas)  
    {  
        mPaintNew.setStrokeWidth(LINEWIDTH);  
        mPaintNew.setColor(Color.RED);  
        mPathNew.reset();  
        mPathNew.moveTo(mPoints.get(0).x, mPoints.get(0).y);  
        for (int i = 0; i < mPoints.size(); i++)  
        {  
            mPathNew.lineTo(mPoints.get(i).x, mPoints.get(i).y);  
        }  
        canvas.drawPath(mPathNew, mPaintNew);  
  
    }  
  
    private void drawMidPoints(Canvas canvas)  
    {  
  
        mPaintNew.setStrokeWidth(POINTWIDTH);  
        mPaintNew.setColor(Color.BLUE);  
        for (int i = 0; i < mMidPoints.size(); i++)  
        {  
            canvas.drawPoint(mMidPoints.get(i).x, mMidPoints.get(i).y, mPaintNew);  
        }  
  
    }  
  
    /**
     * Only the colour is set here, so the stroke width is whatever the previous helper left.
     */
    private void drawMidMidPoints(Canvas canvas)  
    {  
        mPaintNew.setColor(Color.YELLOW);  
        for (int i = 0; i < mMidMidPoints.size(); i++)  
        {  
            canvas.drawPoint(mMidMidPoints.get(i).x, mMidMidPoints.get(i).y,  
                    mPaintNew);  
        }  
    }  
    
    /**
     * The control points appear in start-then-end pairs, one pair per interior point.
     */
    private void drawControlPoints(Canvas canvas)  
    {  
        mPaintNew.setColor(Color.GRAY);  
        for (int i = 0; i < mControlPoints.size(); i++)  
        {  
            canvas.drawPoint(mControlPoints.get(i).x, mControlPoints.get(i).y,  
                    mPaintNew);  
        }  
    }  
  
    /**
     * Needs at least three points, because the first segment reads control 0, which exists only
     * when there is an interior point. Segment 0 is a quadratic into point 1 using point 1's start
     * control. Each middle segment i is a cubic using point i's end control (2i-1) and point i+1's
     * start control (2i). The last segment is a quadratic using the final control. Only mPathNew
     * is drawn.
     */
    private void drawBezier(Canvas canvas)  
    {  
  
        mPaintNew.setStrokeWidth(LINEWIDTH);  
        mPaintNew.setColor(Color.parseColor("#1EAAF1"));  
        mPaintNew.setStyle(Paint.Style.STROKE);  
        mPathNew.reset();  
        
        pathOne.reset();  
        pathTwo.reset();  
        pathThree.reset();  
        // With four points, i=0 curves to p1 through c0, i=1 is a cubic to p2 through c1 and c2,
        // i=2 curves to p3 through c3, and i=3 adds nothing.
        for (int i = 0; i < mPoints.size(); i++)  
        {  
            if (i == 0)  
            {  
                mPathNew.moveTo(mPoints.get(i).x, mPoints.get(i).y);  
                mPathNew.quadTo(mControlPoints.get(i).x, mControlPoints.get(i).y,  
                        mPoints.get(i + 1).x, mPoints.get(i + 1).y);  
                
                pathOne.moveTo(mPoints.get(i).x, mPoints.get(i).y);  
                pathOne.quadTo(mControlPoints.get(i).x, mControlPoints.get(i).y,  
                        mPoints.get(i + 1).x, mPoints.get(i + 1).y);  
                // Closes the region under the first segment down to the stored baseline.
                pathOne.lineTo(mPoints.get(i+1).x, ShareUtil.getInt("maxHeight"));
                pathOne.lineTo(mPoints.get(i).x, ShareUtil.getInt("maxHeight"));
                pathOne.close();
            }  
            else if (i < mPoints.size() - 2)  
            {  
                mPathNew.cubicTo(mControlPoints.get(i * 2 - 1).x,  
                        mControlPoints.get(i * 2 - 1).y,  
                        mControlPoints.get(i * 2).x, mControlPoints.get(i * 2).y,  
                        mPoints.get(i + 1).x, mPoints.get(i + 1).y);  
                pathTwo.cubicTo(mControlPoints.get(i * 2 - 1).x,  
                        mControlPoints.get(i * 2 - 1).y,  
                        mControlPoints.get(i * 2).x, mControlPoints.get(i * 2).y,  
                        mPoints.get(i + 1).x, mPoints.get(i + 1).y);  
            }  
            else if (i == mPoints.size() - 2)  
            {  
                // Starts a new contour at the point where the previous segment ended, so the
                // stroke still looks continuous.
                mPathNew.moveTo(mPoints.get(i).x, mPoints.get(i).y);  
                mPathNew.quadTo(mControlPoints.get(mControlPoints.size() - 1).x,  
                        mControlPoints.get(mControlPoints.size() - 1).y,  
                        mPoints.get(i + 1).x, mPoints.get(i + 1).y);  
            }  
  
        }  
        
        // Drops to the baseline under point n-2 and runs back under point 1 before closing around
        // the middle segments.
        pathTwo.lineTo(mPoints.get(mPoints.size()- 2).x, ShareUtil.getInt("maxHeight"));
        pathTwo.lineTo(mPoints.get(1).x, ShareUtil.getInt("maxHeight"));
        pathTwo.close();
        
        canvas.drawPath(mPathNew, mPaintNew); 
        
    }  
  
}
