/*
 * Plots a seven-column chart of daily payment amounts on an Android View. setDatas stores the
 * entity list and calls init, which scales each amount against the largest one into view
 * coordinates. init also builds a closed outline for the shaded area and precomputes midpoints and
 * Bezier control points from the same coordinates. onDraw then paints the shaded area, straight
 * segments between consecutive points, a dot per point and a currency label above each dot. The
 * Bezier and marker helpers share one paint and path, and read back the baseline height that init
 * saves through ShareUtil.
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
import com.privomex.util.ScreenUtils;
import com.privomex.util.ShareUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * State is rebuilt on each setDatas call, and the label lookups in onDraw read datas by the same
 * index as points, so both lists must stay the same length.
 */
public class PastSevenDayView extends View {
    /**
     *曲线折线图
     */
    private Context mContext;
    /**
     * mPaint draws the connecting segments, solidPaint the fill, pointPaint the dots and textPaint
     * the labels; mPaintNew is reused by every helper, so a helper that sets no stroke width or
     * style inherits the last one set.
     */
    private Paint mPaint,mPaintNew,textPaint,pointPaint,solidPaint;
    private Path mPath,mPathNew,pathOne,pathTwo,pathThree;
    private static final String TAG="points";
    /**
     * mPoints copies the data coordinates, and mMidPoints holds the n-1 midpoints of consecutive
     * points. mMidMidPoints holds the n-2 midpoints of those, and mControlPoints holds two Bezier
     * controls for each interior point, 2*(n-2) in total.
     */
    private List<Point> mPoints = new ArrayList<>();
    private List<Point> mMidPoints = new ArrayList<>();
    private List<Point> mMidMidPoints = new ArrayList<>();
    private List<Point> mControlPoints = new ArrayList<>();
    /**
     * POINTWIDTH is the dot radius; POINTWIDTH plus 10 gives the point paint's stroke and text
     * size of 20.
     */
    private static final int LINEWIDTH=5;
    private static final int POINTWIDTH=10;
    private int mScreenHeight,mScreenWidth;
    /**
     * points holds one on-screen coordinate per data entry; points1 holds the same coordinates
     * framed by two baseline corners so that it closes into the shaded polygon.
     */
    private List<Point> points =new ArrayList<>();
    private List<Point> points1 = new ArrayList<>();
    private List<DayCountEntity> datas = new ArrayList<>();
    /**
     * Passes defStyleAttr 0 and does not call init, so the paints and points exist only after
     * setDatas runs.
     */
    public PastSevenDayView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

    }

    /**
     * Runs init at construction; with datas still empty this creates paints and paths but no data
     * points.
     */
    public PastSevenDayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public PastSevenDayView(Context context, List<DayCountEntity> data){
        super(context,null);
    }
    private void init(){
        // Saves the current view height as the baseline that drawBezier reads back for its filled
        // areas.
        ShareUtil.putInt("maxHeight",getHeight());
        mPaint = new Paint();

        mPaint.setColor(Color.parseColor("#1EAAF1"));//画笔颜色
        mPaint.setStrokeWidth(LINEWIDTH);//线条粗细
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true); // 设置画笔为抗锯齿
        mPaint.setDither(true); // 设置画笔为防抖动
        solidPaint = new Paint();

        solidPaint.setColor(Color.parseColor("#1EAAF1"));//画笔颜色
        solidPaint.setStrokeWidth(LINEWIDTH);//线条粗细
        // An alpha of 10 out of 255 makes the area fill almost transparent, so the line and dots
        // stay visible over it.
        solidPaint.setAlpha(10);
        solidPaint.setStyle(Paint.Style.FILL);
        solidPaint.setAntiAlias(true); // 设置画笔为抗锯齿
        solidPaint.setDither(true); // 设置画笔为防抖动
        pointPaint = new Paint();

        pointPaint.setColor(Color.parseColor("#1EAAF1"));//画笔颜色
        pointPaint.setStrokeWidth(POINTWIDTH+10);//线条粗细
        pointPaint.setTextSize(POINTWIDTH+10);
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setAntiAlias(true); // 设置画笔为抗锯齿
        pointPaint.setDither(true); // 设置画笔为防抖动

        textPaint = new Paint();

        textPaint.setColor(Color.parseColor("#2D2D2D"));//画笔颜色
        textPaint.setTextSize(40);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true); // 设置画笔为抗锯齿
        textPaint.setDither(true); // 设置画笔为防抖动

        // Both coordinate lists are emptied before refilling, so repeated setDatas calls don't
        // stack old coordinates.
        if (points == null||points.size()==0){

        }else{
            points.clear();
        }
        points1.clear();
        // maxAmount is the largest payamount truncated to int, and it maps to the top of the
        // plotting range.
        int maxAmount=0;
        for (int i=0;i<datas.size();i++){
            if (maxAmount<(int)Double.parseDouble(datas.get(i).getPayamount())){
                maxAmount=(int)Double.parseDouble(datas.get(i).getPayamount());
            }
        }
        int firstAmount=0;
        // The width is one fourteenth of the screen width, and entry i sits at x=(2i+1)*width, the
        // center of every other column. With a 1080 px screen the width is 77, so seven entries
        // land at x = 77, 231, …, 1001.
        int width=(int)ScreenUtils.getScreenWidth()/14;
        // Bottom-left corner of the fill polygon, on the baseline under the first point's x.
        points1.add(new Point(width,getHeight()));
        for (int i=0;i<datas.size();i++){
            // Amounts below 1, including negatives, plot as 0 and sit on the baseline.
            if (Double.parseDouble(datas.get(i).getPayamount())<1){
                firstAmount=0;
            }else{
                firstAmount=(int) Double.parseDouble(datas.get(i).getPayamount());
            }
            // When every amount is zero the scale would divide by zero, so every point goes on the
            // baseline instead.
            if (maxAmount==0){
                points.add(new Point((i*2+1)*width,getHeight()));
                points1.add(new Point((i*2+1)*width,getHeight()));
            }else{
                if (firstAmount==maxAmount){
                    // y = height - amount*(height-60)/max, which leaves 60 px above the highest
                    // point for its label. For example, with height 600 and max 500, an amount of
                    // 250 gives 600 - 250*540/500 = 330, and an amount of 500 gives 60.
                    points.add(new Point((i*2+1)*width,(int) (getHeight()-firstAmount*((getHeight()-60)*1.0/maxAmount))));
                    points1.add(new Point((i*2+1)*width,(int) (getHeight()-firstAmount*((getHeight()-60)*1.0/maxAmount))));
                }else{
                    points.add(new Point((i*2+1)*width, (int) (getHeight()-firstAmount*((getHeight()-60)*1.0/maxAmount))));
                    points1.add(new Point((i*2+1)*width, (int) (getHeight()-firstAmount*((getHeight()-60)*1.0/maxAmount))));
                }
            }

            Log.w(TAG,"最大交易额："+"==="+maxAmount+"控件高度"+"==="+getHeight()+"当前的payamount"+"==="+firstAmount+"算出来的结果"+"==="+firstAmount*(1.0*getHeight()/maxAmount));

        }
        // Bottom-right corner under the last point; together with the first corner it closes the
        // area down to the baseline.
        points1.add(new Point(((datas.size()-1)*2+1)*width,getHeight()));
        mPaintNew = new Paint();
        mPathNew = new Path();
        pathOne = new Path();
        pathTwo = new Path();
        pathThree= new Path();
        mPaintNew.setAntiAlias(true);
        mPaintNew.setDither(true);
        getScreenParams();

        // These steps must run in this order because each one reads the lists the previous one
        // filled: midpoints come from mPoints, mid-midpoints from the midpoints, and controls from
        // all three.
        initPoints(points);

        initMidPoints(mPoints);

        initMidMidPoints(mMidPoints);

        initControlPoints(mPoints, mMidPoints, mMidMidPoints);
    }
    /**
     * Calling init rebuilds all coordinates from the new amounts; invalidate then schedules onDraw
     * to paint them.
     */
    public void setDatas(List<DayCountEntity> list){
        this.datas=list;

        init();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (points==null||points.size()==0){

        }else{
            // The fill is drawn first so the segments, dots and labels are painted on top of it.
            Path myPath1 = new Path();
            myPath1.moveTo(points1.get(0).x, points1.get(0).y);
            for (int i = 1; i < points1.size(); i++) {
                myPath1.lineTo(points1.get(i).x, points1.get(i).y);
            }
            myPath1.close();
            canvas.drawPath(myPath1, solidPaint);
            Log.w(TAG,"初始化好的坐标points"+points.toString());
            // Segment i joins point i to point i+1, so n points give n-1 straight segments.
            for (int i=0;i<points.size()-1;i++){
                canvas.drawLine(points.get(i).x, points.get(i).y, points.get(i+1).x, points.get(i+1).y,mPaint);
            }
            canvas.drawCircle(points.get(0).x,points.get(0).y,POINTWIDTH,pointPaint);
            // The label is centered on the point by shifting it left by half its measured width,
            // and it sits 20 px above the point. It shows the raw payamount string, not the
            // truncated value.
            canvas.drawText("￥"+datas.get(0).getPayamount(),points.get(0).x-textPaint.measureText("￥"+datas.get(0).getPayamount())/2,points.get(0).y-20,textPaint);
            for (int i=1;i<points.size();i++){
                canvas.drawCircle(points.get(i).x,points.get(i).y,POINTWIDTH,pointPaint);
                Log.w(TAG,"在点上方写文字"+i);
                canvas.drawText("￥"+datas.get(i).getPayamount(),points.get(i).x-textPaint.measureText("￥"+datas.get(i).getPayamount())/2,points.get(i).y-20,textPaint);
            }
        }
    }
    /**
     * For each interior point i, the segment between midpoints i-1 and i is shifted so that its
     * midpoint (mid-midpoint i-1) lands on point i, and the shifted ends become that point's two
     * controls. For example, points (0,0),(10,10),(20,0) give midpoints (5,5),(15,5), mid-midpoint
     * (10,5) and offset (0,5). That yields controls (5,10) and (15,10), so the curve passes point
     * 1 with a horizontal tangent.
     */
    private void initControlPoints(List<Point> points,List<Point> midPoints,List<Point> midMidPoints){
        for (int i=0;i<points.size();i++){
            if (i==0||i==points.size()-1){
                continue;
            }else{
                Point one,two;
                one=new Point();
                two=new Point();
                one.x+=points.get(i).x-midMidPoints.get(i-1).x+midPoints.get(i-1).x;
                one.y+=points.get(i).y-midMidPoints.get(i-1).y+midPoints.get(i-1).y;
                two.x+=points.get(i).x-midMidPoints.get(i-1).x+midPoints.get(i).x;
                two.y+=points.get(i).y-midMidPoints.get(i-1).y+midPoints.get(i).y;
                mControlPoints.add(one);
                mControlPoints.add(two);

            }
        }
    }
    /**
     * Averages each consecutive pair of midpoints with integer division; the last index is skipped
     * because it has no successor.
     */
    private void initMidMidPoints(List<Point> midPoints) {
        for (int i = 0; i < midPoints.size(); i++) {
            if (i!=midPoints.size()-1) {
                int X = (midPoints.get(i).x + midPoints.get(i + 1).x) / 2;
                int Y = (midPoints.get(i).y + midPoints.get(i + 1).y) / 2;
                Point p = new Point(X, Y); //中点的中点
                mMidMidPoints.add(p);
            }else{
                continue;
            }
        }
    }
    /**
     * Averages each consecutive pair of points with integer division, so odd sums round toward
     * zero.
     */
    private void initMidPoints(List<Point> points) {

        for (int i=0;i<points.size();i++){
            if (i==points.size()-1){
                continue;
            }else{
                int X = (points.get(i).x+points.get(i+1).x)/2;
                int Y = (points.get(i).y+points.get(i+1).y)/2;
                Point p = new Point(X,Y);//中点
                mMidPoints.add(p);
            }

        }
    }
    private void initPoints(List<Point> points){
        mPoints.addAll(points);
    }

    /**
     * Caches the screen size from ScreenUtils in fields.
     */
    private void getScreenParams(){
        mScreenHeight = ScreenUtils.getScreenHeight();
        mScreenWidth = ScreenUtils.getScreenWidth();
    }

    /**
     * Marks each data point with a 10 px dot in mPaintNew's current color.
     */
    private void drawPoints(Canvas canvas){
        mPaintNew.setStrokeWidth(10);
        for (int i = 0; i<mPoints.size(); i++){
            canvas.drawPoint(mPoints.get(i).x,mPoints.get(i).y,mPaintNew);
        }
    }
    /**
     * Draws a red reference polyline through every data point; the first lineTo targets the start
     * point itself.
     */
    private void drawCrossPointsBrokenLine(Canvas canvas){
        mPaintNew.setStrokeWidth(LINEWIDTH);
        mPaintNew.setColor(Color.RED);
        mPathNew.reset();
        mPathNew.moveTo(mPoints.get(0).x,mPoints.get(0).y);
        for (int i=0;i<mPoints.size();i++){
            mPathNew.lineTo(mPoints.get(i).x,mPoints.get(i).y);
        }
        canvas.drawPath(mPathNew,mPaintNew);
    }
    private void drawMidPoints(Canvas canvas){
        mPaintNew.setStrokeWidth(10);
        mPaintNew.setColor(Color.BLUE);
        for (int i = 0; i<mMidPoints.size(); i++){
            canvas.drawPoint(mMidPoints.get(i).x,mMidPoints.get(i).y,mPaintNew);
        }
    }
    /**
     * Uses whatever stroke width the previous helper left on mPaintNew.
     */
    private void drawMidMidPoints(Canvas canvas){
        mPaintNew.setColor(Color.YELLOW);
        for (int i = 0; i<mMidMidPoints.size(); i++){
            canvas.drawPoint(mMidMidPoints.get(i).x,mMidMidPoints.get(i).y,mPaintNew);
        }
    }
    private void drawControlPoints(Canvas canvas){
        mPaintNew.setColor(Color.GRAY);
        for (int i = 0 ; i < mControlPoints.size(); i++){
            canvas.drawPoint(mControlPoints.get(i).x,mControlPoints.get(i).y,mPaintNew);
        }
    }
    /**
     * The first span is a quadratic using control 0, the middle spans are cubics using controls
     * 2i-1 and 2i, and the span ending at the last point is a quadratic using the final control.
     * This needs at least three points, because controls exist only for interior points.
     */
    private void drawBezier(Canvas canvas){
        mPaintNew.setStrokeWidth(LINEWIDTH);
        mPaintNew.setColor(Color.parseColor("#1EAAF1"));
        mPaintNew.setStyle(Paint.Style.STROKE);//只描边
        mPathNew.reset();
        pathOne.reset();
        pathTwo.reset();
        pathThree.reset();
        for (int i = 0; i < mPoints.size();i++){
            if (i==0){
                mPathNew.moveTo(mPoints.get(i).x,mPoints.get(i).y);
                mPathNew.quadTo(mControlPoints.get(i).x,mControlPoints.get(i).y,mPoints.get(i+1).x,mPoints.get(i+1).y);

                pathOne.moveTo(mPoints.get(i).x,mPoints.get(i).y);
                pathOne.quadTo(mControlPoints.get(i).x,mControlPoints.get(i).y,mPoints.get(i+1).x,mPoints.get(i+1).y);
                // pathOne closes the first span down to the stored baseline height, forming the
                // area under it.
                pathOne.lineTo(mPoints.get(i+1).x, ShareUtil.getInt("maxHeight"));
                pathOne.lineTo(mPoints.get(i).x, ShareUtil.getInt("maxHeight"));
                pathOne.close();
            }else if (i<mPoints.size()-2){
                mPathNew.cubicTo(mControlPoints.get(i*2-1).x,mControlPoints.get(i*2-1).y, mControlPoints.get(i*2).x,mControlPoints.get(i*2).y,mPoints.get(i+1).x,mPoints.get(i+1).y);

                pathTwo.cubicTo(mControlPoints.get(i*2-1).x,mControlPoints.get(i*2-1).y, mControlPoints.get(i*2).x,mControlPoints.get(i*2).y,mPoints.get(i+1).x,mPoints.get(i+1).y);

            }else if (i==mPoints.size()-2){

                mPathNew.moveTo(mPoints.get(i).x,mPoints.get(i).y);
                mPathNew.quadTo(mControlPoints.get(mControlPoints.size()-1).x,mControlPoints.get(mControlPoints.size()-1).y,mPoints.get(i+1).x,mPoints.get(i+1).y);

            }
        }
        // pathTwo is closed down to the baseline between the x positions of the second and
        // second-to-last points.
        pathTwo.lineTo(mPoints.get(mPoints.size()-2).x, ShareUtil.getInt("maxHeight"));
        pathTwo.lineTo(mPoints.get(1).x, ShareUtil.getInt("maxHeight"));
        pathTwo.close();
        canvas.drawPath(mPathNew,mPaintNew);



    }


}
