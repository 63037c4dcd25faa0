/*
 * Draws a black clock-calendar as six concentric rings of text labels: months, days of the month,
 * weekdays, hours, minutes and seconds. Each ring is rotated so its current value sits to the
 * right of the centre in white, and the other labels are dimmed. A Timer started on attach posts
 * to the handler once a second to run a 200 ms tick animation, whose end re-reads the system time,
 * and every ten seconds to run an 800 ms mode animation. onDraw picks a layout from displayMode:
 * the dial, a transition that blends each label between its ring and a six-column grid by
 * modeProgress, or the grid itself. The animator listeners update the shared progress fields and
 * request a redraw through postInvalidate, and through drawFrame onto a locked surface canvas when
 * surfaceHolder is set.
 */
package com.bribeto.calendardial.Fragment;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Every constructor stores the context and then calls initialize, so the paints, text widths,
 * animators and first time reading all exist before any draw or attach.
 */
public class CalendarDialView extends View {

  /**
   * Kept for initialize, which reads the display density from its resources.
   */
  public Context context;
  /**
   * Created anew by startTimers and cancelled by stopTimers; its background thread runs both
   * periodic tasks.
   */
  public Timer timer;
  /**
   * Runs from 0 to 1 while tickAnimator plays and is reset to 0 at its end; each ring whose value
   * is about to roll over is turned by this fraction of one step.
   */
  public float tickProgress = 0;   //动画进度
  /**
   * 0 means labels on the dial and 1 means labels in the grid; interpolateX/Y blend by it, and the
   * mode animator's end reads it to pick mode 0 or 2.
   */
  public float modeProgress = 0;
  public ValueAnimator tickAnimator;
  public ValueAnimator modeAnimator;
  //点亮的颜色
  public int highlightColor;
  //灰色的颜色
  public int dimColor;
  //文字大小
  public int textSize;
  /**
   * Vertical offset passed to drawText so that labels sit near the radial line of their ring; set
   * once in initialize.
   */
  public float textBaseline;

  public Paint dimPaint, highlightPaint;
  public TimerTask tickTask;
  public TimerTask modeTask;

  public int displayMode = 0;   //模式 0表盘 1转动 2 平铺
  public int hour = 0;          //小时
  public int minute = 0;        //分钟
  public int second = 0;        //秒
  public int month = 0;         //月
  public int weekday = 0;       //周几
  public int dayOfMonth = 0;    //某天
  public int maxDayOfMonth = 0; //当月的最大天
  /**
   * Widths of sample labels measured with dimPaint; onDraw subtracts multiples of them from the
   * radius to space the six rings apart.
   */
  public float secondTextWidth;
  public float monthTextWidth;
  public float weekTextWidth;
  /**
   * Set by setSize from onMeasure; onDraw falls back to the measured size only while these are
   * still 0.
   */
  public float viewWidth = 0;
  public float viewHeight = 0;
  /**
   * Vertical start of the grid, computed by setSize; used by modes 1 and 2 only.
   */
  public float topOffset = 0;
  /**
   * Stays null unless assigned from outside; while null the listeners only call postInvalidate,
   * and when set they also paint a frame through drawFrame.
   */
  public SurfaceHolder surfaceHolder;
  //刷新的handler
  public Handler handler = new Handler();
  /**
   * Set by setheight; setSize uses it in place of a measured height of 0.
   */
  public float fallbackHeight = 0;


  //初始化
  public final void initialize() {

    //初始化参数
    dimColor = Color.argb(102, 255, 255, 255);
    // Converts 10 dp to pixels with rounding, e.g. density 3 gives 30.5, cast to 30.
    textSize = (int) (context.getResources().getDisplayMetrics().density * 10 + 0.5f);
    // Integer division: with textSize 30 this is 15 - 6 = 9.
    textBaseline = textSize / 2 - 6;
    highlightColor = Color.WHITE;
    dimPaint = new Paint();
    highlightPaint = new Paint();
    //黑色的背景
    setBackgroundColor(Color.BLACK);
    dimPaint.setTextSize(textSize);
    dimPaint.setColor(dimColor);
    dimPaint.setAntiAlias(true);
    highlightPaint.setTextSize(textSize);
    highlightPaint.setColor(highlightColor);
    highlightPaint.setAntiAlias(true);
    // Widths of the widest expected labels; they set the ring spacing and must be measured after
    // the text size is applied.
    secondTextWidth = dimPaint.measureText("00秒");
    weekTextWidth = dimPaint.measureText("星期一");
    monthTextWidth = dimPaint.measureText("00月");
    // 200 ms fits inside the 1000 ms timer period, so a tick normally ends before the next one is
    // due.
    tickAnimator = ValueAnimator.ofFloat(0, 1);
    tickAnimator.setDuration(200);
    //由系统时间获取 时间信息
    updateTime();
    // Plays 0 to 1 forward and 1 to 0 on reverse; modeTask chooses the direction.
    modeAnimator = ValueAnimator.ofFloat(0, 1);
    modeAnimator.setDuration(800);
  }

  /**
   * Each branch recomputes the content size from viewWidth/viewHeight minus padding and then draws
   * from the time fields; those fields change only in updateTime, so a frame never mixes two
   * readings.
   */
  @Override
  public void onDraw(Canvas canvas) {

    super.onDraw(canvas);
    // Dial: the canvas origin moves to the centre and each ring is drawn by rotating the canvas in
    // fixed steps, with save/restore around each ring so rotations don't carry over.
    if (displayMode == 0) {   //表盘显示
      //画布的大小
      float w = viewWidth > 0 ? viewWidth : getMeasuredWidth();
      float h = viewHeight > 0 ? viewHeight : getMeasuredHeight();
      //画布宽
      w = w - getPaddingStart() - getPaddingEnd();
      //画布高
      h = h - getPaddingTop() - getPaddingBottom();
      // Radius of the outermost ring; the inner rings subtract label widths from it.
      float r = Math.min(w, h) / 2;    //最小直径的的一半
      canvas.translate(w / 2, h / 2);  //平移中心
      //旋转的角度
      canvas.save();
      float monthBaseDegrees;
      // The month ring moves only in the last second of the last day of a month. With month 3 the
      // base is -90°, and after three 30° steps label 3 lands back at 0°, to the right of the
      // centre.
      if (dayOfMonth == maxDayOfMonth && hour == 23 && minute == 59 && second == 59) {
        monthBaseDegrees = -month * 30 - 30 * tickProgress;    //当月的旋转角度
      } else {
        monthBaseDegrees = -month * 30;
      }
      //绘制月份刻度
      canvas.rotate(monthBaseDegrees);
      int i = 0;
      while (i <= 11) {
        Paint paint;
        String text;
        if (i == this.month) {        //点亮
          paint = highlightPaint;
          text = String.format("%d月", i + 1);
        } else {
          paint = dimPaint;
          text = String.format("%d月", i + 1);
        }
        // Innermost ring: the radius minus the seconds, minute, hour, weekday and month label
        // widths.
        canvas.drawText(text, r - secondTextWidth * 4 - weekTextWidth - monthTextWidth, textBaseline, paint);
        canvas.rotate(30);  //转下一个角度
        i++;
      }
      canvas.restore();
      canvas.save();
      //绘制日期刻度
      float dayBaseDegrees;
      // Example: 30 days and day 15 give 12° per label and a base of -168°; after 14 steps label
      // 15 is at 0°. Near midnight the ring slides one more label by tickProgress.
      if (hour == 23 && minute == 59 && second == 59) {
        dayBaseDegrees = 360f / maxDayOfMonth * -(dayOfMonth - 1) - 360f / maxDayOfMonth * this.tickProgress;
      } else {
        dayBaseDegrees = 360f / maxDayOfMonth * -(dayOfMonth - 1);
      }
      canvas.rotate(dayBaseDegrees);
      for (i = 1; i <= maxDayOfMonth; i++) {
        String text;
        Paint paint;
        if (dayOfMonth == i) {
          paint = highlightPaint;
          text = String.format("%d日", i);
        } else {
          paint = dimPaint;
          text = String.format("%d日", i);
        }
        canvas.drawText(text, r - secondTextWidth * 4 - weekTextWidth, textBaseline, paint);
        canvas.rotate(360f / maxDayOfMonth);  //转下一个角度
      }
      canvas.restore();
      //绘制星期刻度
      canvas.save();
      float weekBaseDegrees;
      // 51.42857 is about 360/7. weekday runs 1 (Sunday) to 7, so the loop draws Sunday first, and
      // weekday - 1 steps bring the current day to 0°.
      if (hour == 23 && minute == 59 && second == 59) {
        weekBaseDegrees = -(weekday - 1) * 51.42857f - this.tickProgress * 51.42857f;
      } else {
        weekBaseDegrees = -(weekday - 1) * 51.42857f;
      }
      canvas.rotate(weekBaseDegrees);
      for (i = 1; i <= 7; i++) {
        Paint paint;
        String text;
        if (weekday == i) {
          paint = highlightPaint;
          text = getWeekdayName(i);
        } else {
          paint = dimPaint;
          text = getWeekdayName(i);
        }
        canvas.drawText(text, r - secondTextWidth * 3 - weekTextWidth, textBaseline, paint);
        canvas.rotate(51.42857f);  //转下一个角度
      }
      canvas.restore();
      canvas.save();
      //是否旋转
      float hourBaseDegrees;
      // The hour ring steps 15° (24 labels) and moves only in the last second of an hour.
      if (minute == 59 && second == 59) {
        hourBaseDegrees = -hour * 15 - 15 * tickProgress;
      } else {
        hourBaseDegrees = -hour * 15;
      }
      canvas.rotate(hourBaseDegrees);
      for (i = 0; i <= 23; i++) {
        Paint paint;
        String text;
        if (hour == i) {
          paint = highlightPaint;
          text = String.format("%d时", i);
        } else {
          paint = dimPaint;
          text = String.format("%d时", i);
        }
        canvas.drawText(text, r - secondTextWidth * 3, textBaseline, paint);
        canvas.rotate(15);  //转下一个角度
      }
      canvas.restore();
      canvas.save();
      float minuteBaseDegrees;
      // The minute ring steps 6° and turns by tickProgress only during second 59.
      if (second == 59) {            //旋转一格一格动画
        minuteBaseDegrees = -minute * 6 - 6 * this.tickProgress;
      } else {
        minuteBaseDegrees = -minute * 6;
      }
      canvas.rotate(minuteBaseDegrees);
      for (i = 0; i <= 59; i++) {
        Paint paint;
        String text;
        if (minute == i) {
          paint = highlightPaint;
          text = String.format("%d分", i);
        } else {
          paint = dimPaint;
          text = String.format("%d分", i);
        }
        canvas.drawText(text, r - secondTextWidth * 2, textBaseline, paint);
        canvas.rotate(6);  //转下一个角度
      }
      canvas.restore();
      canvas.save();
      // Seconds always turn by tickProgress because a tick runs every second. At second 59 with
      // progress 1 the angle is -360°, the same as second 0 at rest, so resetting after updateTime
      // causes no jump.
      canvas.rotate(-second * 6 - 6 * this.tickProgress);
      for (i = 0; i <= 59; i++) {
        Paint paint;
        String text;
        if (second == i) {
          paint = highlightPaint;
          text = String.format("%d秒", i);
        } else {
          paint = dimPaint;
          text = String.format("%d秒", i);
        }
        canvas.drawText(text, r - secondTextWidth, textBaseline, paint);
        canvas.rotate(6);
      }
      canvas.restore();
    } else if (displayMode == 1) {    //转动动画
      float w = viewWidth > 0 ? viewWidth : getMeasuredWidth();
      float h = viewHeight > 0 ? viewHeight : getMeasuredHeight();
      //画布宽
      w = w - getPaddingStart() - getPaddingEnd();
      //画布高
      h = h - getPaddingTop() - getPaddingBottom();
      float min = Math.min(w, h);
      float r = min / 2;
      canvas.save();
      float baseDegrees;
      //转动月日历
      for (int i = 0; i <= 11; i++) {
        float destX = columnX(i, min);
        float destY = topOffset + rowOffset(i);
        // Angle relative to the current month: with month 3, label 5 gets 60°, which is below and
        // to the right of the centre because canvas y grows downward.
        float degrees = 30 * i - 30 * month;
        if (dayOfMonth == maxDayOfMonth && hour == 23 && minute == 59 && second == 59) {
          baseDegrees = degrees - 30 * tickProgress;
        } else {
          baseDegrees = degrees;
        }
        float radius = r - secondTextWidth * 4 - weekTextWidth - monthTextWidth;
        float circleX = circleX(radius, w, baseDegrees);
        float circleY = circleY(baseDegrees, radius, h);
        float positionX = interpolateX(circleX, destX);
        float positionY = interpolateY(circleY, destY);
        // At modeProgress 0.5 a label at 60° is drawn tilted 30°; at 1 it is level.
        float deltaDegrees = (1 - modeProgress) * baseDegrees;
        canvas.save();
        canvas.translate(positionX, positionY);
        canvas.rotate(deltaDegrees);
        canvas.drawText(String.format("%d月", i + 1), 0, 0, this.month == i ? highlightPaint : dimPaint);
        canvas.restore();
      }
      canvas.restore();
      //转动日历
      canvas.save();
      for (int i = 1; i <= maxDayOfMonth; i++) {
        float destX = columnX(i - 1, min);
        // The grid target adds the height of the month section, 2 rows of 1.5 * textSize plus a
        // gap of textSize; each later section adds its own rows the same way.
        float destY = topOffset + rowOffset(i - 1) + 2 * textSize * 1.5f + textSize;
        // A label sits this many steps from the current day, e.g. 30 days, day 15 and label 16
        // give 12°.
        float degrees = 360f / maxDayOfMonth * (i - dayOfMonth);
        if (hour == 23 && minute == 59 && second == 59) {
          baseDegrees = degrees - 360f / maxDayOfMonth * tickProgress;
        } else {
          baseDegrees = degrees;
        }
        float radius = r - secondTextWidth * 4 - weekTextWidth;
        float circleX = circleX(radius, w, baseDegrees);
        float circleY = circleY(baseDegrees, radius, h);
        float positionX = interpolateX(circleX, destX);
        float positionY = interpolateY(circleY, destY);
        float deltaDegrees = (1 - modeProgress) * baseDegrees;
        canvas.save();
        canvas.translate(positionX, positionY);
        canvas.rotate(deltaDegrees);
        canvas.drawText(String.format("%d日", i), 0, 0, this.dayOfMonth == i ? highlightPaint : dimPaint);
        canvas.restore();
      }
      canvas.restore();
      canvas.save();
      //转动星期
      for (int i = 1; i <= 7; i++) {
        float destX = columnX(i - 1, min);
        // Skips the month section (2 rows) and the day section (6 rows, enough for 31 days) plus
        // their two gaps.
        float destY = topOffset + rowOffset(i - 1) + 2 * textSize * 1.5f + textSize + 6 * textSize * 1.5f + textSize;
        float degrees = (i - weekday) * 51.42857f;
        if (hour == 23 && minute == 59 && second == 59) {
          baseDegrees = degrees - tickProgress * 51.42857f;
        } else {
          baseDegrees = degrees;
        }
        float radius = r - secondTextWidth * 3 - weekTextWidth;
        float circleX = circleX(radius, w, baseDegrees);
        float circleY = circleY(baseDegrees, radius, h);
        float positionX = interpolateX(circleX, destX);
        float positionY = interpolateY(circleY, destY);
        float deltaDegrees = (1 - modeProgress) * baseDegrees;
        canvas.save();
        canvas.translate(positionX, positionY);
        canvas.rotate(deltaDegrees);
        canvas.drawText(getWeekdayName(i), 0, 0, weekday == i ? highlightPaint : dimPaint);
        canvas.restore();
      }
      canvas.restore();
      canvas.save();
      //转动小时
      for (int i = 0; i <= 23; i++) {
        float destX = columnX(i, min);
        // Adds the weekday section of 2 rows to the offsets above.
        float destY = topOffset + rowOffset(i) + 2 * textSize * 1.5f + textSize + 6 * textSize * 1.5f + textSize + 2 * textSize * 1.5f + textSize;
        float degrees = 15 * (i - hour);
        if (minute == 59 && second == 59) {
          baseDegrees = degrees - 15 * tickProgress;
        } else {
          baseDegrees = degrees;
        }
        float radius = r - secondTextWidth * 3;
        float circleX = circleX(radius, w, baseDegrees);
        float circleY = circleY(baseDegrees, radius, h);
        float positionX = interpolateX(circleX, destX);
        float positionY = interpolateY(circleY, destY);
        float deltaDegrees = (1 - modeProgress) * baseDegrees;
        canvas.save();
        canvas.translate(positionX, positionY);
        canvas.rotate(deltaDegrees);
        canvas.drawText(String.format("%d时", i), 0, 0, hour == i ? highlightPaint : dimPaint);
        canvas.restore();
      }
      canvas.restore();
      canvas.save();
      //转动分钟
      for (int i = 0; i <= 59; i++) {
        float destX = columnX(i, min);
        // Adds the hour section of 4 rows (24 labels, 6 per row).
        float destY = topOffset + rowOffset(i) + 2 * textSize * 1.5f + textSize + 6 * textSize * 1.5f + textSize + 2 * textSize * 1.5f + textSize + 4 * textSize * 1.5f + textSize;
        float degrees = 6 * (i - minute);
        if (second == 59) {
          baseDegrees = degrees - 6 * tickProgress;
        } else {
          baseDegrees = degrees;
        }
        float radius = r - secondTextWidth * 2;
        float circleX = circleX(radius, w, baseDegrees);
        float circleY = circleY(baseDegrees, radius, h);
        float positionX = interpolateX(circleX, destX);
        float positionY = interpolateY(circleY, destY);
        float deltaDegrees = (1 - modeProgress) * baseDegrees;
        canvas.save();
        canvas.translate(positionX, positionY);
        canvas.rotate(deltaDegrees);
        canvas.drawText(String.format("%d分", i), 0, 0, minute == i ? highlightPaint : dimPaint);
        canvas.restore();
      }
      canvas.restore();
      canvas.save();
      //转动秒
      for (int i = 0; i <= 59; i++) {
        float destX = columnX(i, min);
        // Adds the minute section of 10 rows; in total the sections above take 24 rows and 5 gaps,
        // matching what setSize centres.
        float destY = topOffset + rowOffset(i) + 2 * textSize * 1.5f + textSize + 6 * textSize * 1.5f + textSize + 2 * textSize * 1.5f + textSize + 4 * textSize * 1.5f + textSize + 10 * textSize * 1.5f + textSize;
        float degrees = 6 * (i - second);
        // No rollover condition here, for the same reason as the dial's seconds ring.
        baseDegrees = degrees - 6 * tickProgress;
        float radius = r - secondTextWidth;
        float circleX = circleX(radius, w, baseDegrees);
        float circleY = circleY(baseDegrees, radius, h);
        float positionX = interpolateX(circleX, destX);
        float positionY = interpolateY(circleY, destY);
        float deltaDegrees = (1 - modeProgress) * baseDegrees;
        canvas.save();
        canvas.translate(positionX, positionY);
        canvas.rotate(deltaDegrees);
        canvas.drawText(String.format("%d秒", i), 0, 0, second == i ? highlightPaint : dimPaint);
        canvas.restore();
      }
      canvas.restore();
    } else if (displayMode == 2) {    //平铺
      //宽
      float w = viewWidth > 0 ? viewWidth : getMeasuredWidth();
      //高
      float h = viewHeight > 0 ? viewHeight : getMeasuredHeight();
      //画布的宽
      w = w - getPaddingStart() - getPaddingEnd();
      //画布的高
      h = h - getPaddingTop() - getPaddingBottom();
      // The smaller side sets the column width, so the grid also fits a wide view.
      float min = Math.min(w, h);
      // The translations below add up, so each section starts under the previous one without
      // resetting the canvas.
      canvas.translate(0, topOffset);
      //画月
      for (int i = 0; i <= 11; i++) {
        float cx = columnX(i, min);
        float cy = rowOffset(i);
        String text;
        Paint paint;
        if (this.month == i) {
          paint = highlightPaint;
          text = String.format("%d月", i + 1);
        } else {
          paint = dimPaint;
          text = String.format("%d月", i + 1);
        }
        canvas.drawText(text, cx, cy, paint);
      }
      // 12 months fill 2 rows of 6, plus a gap of textSize.
      canvas.translate(0, 2 * textSize * 1.5f + textSize);
      //画日
      for (int i = 1; i <= maxDayOfMonth; i++) {
        float cx = columnX(i - 1, min);
        float cy = rowOffset(i - 1);
        String text;
        Paint paint;
        if (dayOfMonth == i) {
          paint = highlightPaint;
          text = String.format("%d日", i);
        } else {
          paint = dimPaint;
          text = String.format("%d日", i);
        }
        canvas.drawText(text, cx, cy, paint);
      }
      // Up to 31 days take rows 0 to 5, i.e. 6 rows.
      canvas.translate(0, 6 * textSize * 1.5f + textSize);
      //画星期
      for (int i = 1; i <= 7; i++) {
        float cx = columnX(i - 1, min);
        float cy = rowOffset(i - 1);
        String text;
        Paint paint;
        if (weekday == i) {
          paint = highlightPaint;
          text = getWeekdayName(i);
        } else {
          paint = dimPaint;
          text = getWeekdayName(i);
        }
        canvas.drawText(text, cx, cy, paint);
      }
      // 7 weekdays take 2 rows.
      canvas.translate(0, 2 * textSize * 1.5f + textSize);
      //画小时
      for (int i = 0; i <= 23; i++) {
        float cx = columnX(i, min);
        float cy = rowOffset(i);
        String text;
        Paint paint;
        if (hour == i) {
          paint = highlightPaint;
          text = String.format("%d时", i);
        } else {
          paint = dimPaint;
          text = String.format("%d时", i);
        }
        canvas.drawText(text, cx, cy, paint);
      }
      // 24 hours take 4 rows.
      canvas.translate(0, 4 * textSize * 1.5f + textSize);
      //画分钟
      for (int i = 0; i <= 59; i++) {
        float cx = columnX(i, min);
        float cy = rowOffset(i);
        String text;
        Paint paint;
        if (minute == i) {
          paint = highlightPaint;
          text = String.format("%d分", i);
        } else {
          paint = dimPaint;
          text = String.format("%d分", i);
        }
        canvas.drawText(text, cx, cy, paint);
      }
      // 60 minutes take 10 rows; the seconds below also take 10 rows, giving the 34 rows setSize
      // uses.
      canvas.translate(0, 10 * textSize * 1.5f + textSize);
      //画秒
      for (int i = 0; i <= 59; i++) {
        float cx = columnX(i, min);
        float cy = rowOffset(i);
        String text;
        Paint paint;
        if (second == i) {
          paint = highlightPaint;
          text = String.format("%d秒", i);
        } else {
          paint = dimPaint;
          text = String.format("%d秒", i);
        }
        canvas.drawText(text, cx, cy, paint);
      }
    }
  }

  public CalendarDialView(Context context) {
    super(context);
    this.context = context;
    initialize();
  }

  public CalendarDialView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    initialize();
  }

  public CalendarDialView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    initialize();
  }

  /**
   * Pairs with onDetachedFromWindow, so the timers and animators run only while the view is
   * attached.
   */
  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    //开始的定时器时刻
    startTimers();
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    stopTimers();
  }

  /**
   * Listeners are added on each call; stopTimers removes all of them, so every attach/detach pair
   * leaves exactly one set registered.
   */
  public void startTimers() {
    //时间动画的监听
    tickAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animator) {
        //更新动画进度
        tickProgress = (float) animator.getAnimatedValue();
        Canvas canvas = null;
        // lockCanvas is called only when a holder is set; drawFrame then unlocks and posts that
        // canvas.
        if (CalendarDialView.this.surfaceHolder != null) {
          canvas = surfaceHolder.lockCanvas();
          drawFrame(CalendarDialView.this, canvas , CalendarDialView.this.surfaceHolder);
        }
        //重新调用onDraw()
        postInvalidate();
      }
      });
    tickAnimator.addListener(new Animator.AnimatorListener() {
        /**
         * 在动画开始执行的时候调用
         */
        @Override
        public void onAnimationStart(Animator animator) {
        }

        /**
         * 在动画结束时调用
         */
        @Override
        public void onAnimationEnd(Animator animator) {

          // Progress is reset before the time is re-read so that the next frame shows the new time
          // at rest; from 12:00:59 the minute ring finishes its slide and then reads 12:01:00 at
          // 0°.
          tickProgress = 0;    //动画进度
          updateTime();
          Canvas canvas = null;
          if (CalendarDialView.this.surfaceHolder != null) {
            canvas = surfaceHolder.lockCanvas();
            drawFrame(CalendarDialView.this, canvas , CalendarDialView.this.surfaceHolder);
          }
          //重新调用onDraw()
          postInvalidate();
        }
        /**
         * 动画被取消的时候调用
         */
        @Override
        public void onAnimationCancel(Animator animator) {
        }
        /**
         * 动画重复播放的时候调用
         */
        @Override
        public void onAnimationRepeat(Animator animator) {
        }
    });
    //模式动画的监听
    modeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
          modeProgress = (float) animation.getAnimatedValue();
          Canvas canvas = null;
          if (CalendarDialView.this.surfaceHolder != null) {
            canvas = surfaceHolder.lockCanvas();
            drawFrame(CalendarDialView.this, canvas , CalendarDialView.this.surfaceHolder);
          }
          postInvalidate();
        }
      });
    modeAnimator.addListener(new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animator) {
          // Runs when the animator starts, so displayMode switches to the blended layout for the
          // whole transition.
          displayMode = 1;       //1为转动动画
          Canvas canvas = null;
          if (CalendarDialView.this.surfaceHolder != null) {
            canvas = surfaceHolder.lockCanvas();
            drawFrame(CalendarDialView.this, canvas , CalendarDialView.this.surfaceHolder);
          }
          postInvalidate();
        }
        @Override
        public void onAnimationEnd(Animator animator) {
          //是否回到表盘的状态
          displayMode = modeProgress < 0.5f ? 0 : 2;
          Canvas canvas = null;
          if (CalendarDialView.this.surfaceHolder != null) {
            canvas = surfaceHolder.lockCanvas();
            drawFrame(CalendarDialView.this, canvas , CalendarDialView.this.surfaceHolder);
          }
          postInvalidate();
        }
        @Override
        public void onAnimationCancel(Animator animator) {
        }
        @Override
        public void onAnimationRepeat(Animator animator) {
        }
      });
    //关闭定时器
    if (timer != null) {
      timer.cancel();
    }
    timer = new Timer();
    //旋转动画
    tickTask = new TimerTask() {
      @Override
      public void run() {
        // A tick still playing is not restarted; the check runs on the Timer thread and the start
        // is posted to the handler.
        if (!CalendarDialView.this.tickAnimator.isStarted()) {
          //1s钟执行一次
          CalendarDialView.this.handler.post(new Runnable() {
            @Override
            public void run() {
              CalendarDialView.this.tickAnimator.start();
            }
          });
        }
      }
    };
    //模式动画
    modeTask = new TimerTask() {
      @Override
      public void run() {
        //每10秒钟
        CalendarDialView.this.handler.post(new Runnable() {
          @Override
          public void run() {
            // From the dial it plays forward to the grid. From the grid, or mid-transition in mode
            // 1, reverse plays back toward the dial.
            if (CalendarDialView.this.displayMode == 0) {
              CalendarDialView.this.modeAnimator.start();//进行转动
            } else {
              CalendarDialView.this.modeAnimator.reverse();
            }
          }
        });
      }
    };
    //每秒执行
    timer.schedule(tickTask, 1000, 1000);
    //每10秒执行
    timer.schedule(modeTask, 10000, 10000);
  }

  /**
   * A cancelled Timer can't be reused, which is why startTimers builds a new one. Cancelling a
   * running animator calls its end listener before the listeners are removed, so a cancelled tick
   * still re-reads the time and a cancelled mode change still sets displayMode to 0 or 2.
   */
  public void stopTimers() {
    if (timer != null) {
      timer.cancel();
    }
    tickAnimator.cancel();
    tickAnimator.removeAllUpdateListeners();
    tickAnimator.removeAllListeners();
    modeAnimator.cancel();
    modeAnimator.removeAllUpdateListeners();
    modeAnimator.removeAllListeners();
  }


  //控件的宽
  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Feeds every measured size into setSize so that viewWidth, viewHeight and topOffset follow
    // the layout.
    setSize(getMeasuredWidth(), getMeasuredHeight()); //实时设置控件的大小
  }

  /**
   * 获得周几
   **/
  public final String getWeekdayName(int week) {
    // Returned unchanged for any value outside Calendar's weekday constants, such as weekday 0
    // before updateTime has run.
    String result = "大爷";
    switch (week) {
      // Calendar.SUNDAY is 1 and SATURDAY is 7, the same range that updateTime stores from
      // DAY_OF_WEEK.
      case Calendar.MONDAY:
        result = "星期一";
        break;
      case Calendar.TUESDAY:
        result = "星期二";
        break;
      case Calendar.WEDNESDAY:
        result = "星期三";
        break;
      case Calendar.THURSDAY:
        result = "星期四";
        break;
      case Calendar.FRIDAY:
        result = "星期五";
        break;
      case Calendar.SATURDAY:
        result = "星期六";
        break;
      case Calendar.SUNDAY:
        result = "星期天";
        break;
      default:
        break;
    }
    return result;
  }

  //设置视图大小
  public void setSize(float w, float h) {
    this.viewWidth = w;
    this.viewHeight = h;
    // A measured height of 0 is replaced by the value from setheight before the grid offset is
    // computed.
    if (h == 0) this.viewHeight = fallbackHeight;
    // Centres the grid vertically in the height used: 34 rows of 1.5 * textSize plus 5 gaps of
    // textSize. With textSize 30 that is 1530 + 150 = 1680, so a height of 1920 gives an offset of
    // 120. The offset is negative when the view is shorter than the grid.
    this.topOffset = (this.viewHeight - 34 * textSize * 1.5f - 5 * textSize) / 2;
  }

  //更新时间
  public final void updateTime() {
    // Reads the current time in the default time zone. MONTH is 0-based, so the labels add 1, and
    // getActualMaximum gives 28 to 31 for the ring size.
    Calendar cal = Calendar.getInstance();
    this.hour = cal.get(Calendar.HOUR_OF_DAY);
    this.minute = cal.get(Calendar.MINUTE);
    this.second = cal.get(Calendar.SECOND);
    this.month = cal.get(Calendar.MONTH);
    this.weekday = cal.get(Calendar.DAY_OF_WEEK);       //周几
    this.dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);   //某号
    this.maxDayOfMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
  }

  /**
   * Polar to screen x around the centre of width w, degrees converted to radians; e.g. degrees 90
   * gives cos 0, so x = w / 2. It returns a boxed Float that callers unbox.
   */
  public final Float circleX(float m, float w, float degrees) {
    return w / 2 + m * (float) Math.cos(degrees / 180 * Math.PI);
  }

  /**
   * Linear blend: with modeProgress 0.25, p1X 400 and p2X 0 the result is 300.
   */
  public final float interpolateX(float p1X, float p2X) {
    return p2X * modeProgress + (1 - modeProgress) * p1X;
  }

  public final float interpolateY(float p1Y, float p2Y) {
    return p2Y * modeProgress + (1 - modeProgress) * p1Y;
  }

  /**
   * Polar to screen y around the centre of height h; positive angles go downward because canvas y
   * grows down, and textBaseline is added as in the dial.
   */
  public final float circleY(float degrees, float radius, float h) {
    return h / 2 + radius * (float) Math.sin(degrees / 180 * Math.PI) + textBaseline;
  }

  /**
   * Six columns of availableWidth / 6 after a 50 px margin; index 13 with width 1080 is column 1,
   * so x = 230.
   */
  public final float columnX(int index, float availableWidth) {
    return availableWidth / 6 * (index % 6) + 50;
  }

  /**
   * Integer division gives the row: index 13 is row 2, i.e. 3 * textSize down.
   */
  public final float rowOffset(int index) {
    return (index / 6) * textSize * 1.5f;
  }



  /**
   * Does nothing when lockCanvas returned null. Otherwise it clears to black, runs the view's full
   * draw (which calls onDraw) and unlocks the canvas, which must follow every successful lock.
   */
  public static void drawFrame(CalendarDialView view, Canvas canvas, SurfaceHolder holder) {
    if(canvas != null) {
      canvas.save();
      canvas.drawColor(Color.BLACK);
      view.draw(canvas);
      canvas.restore();
      holder.unlockCanvasAndPost(canvas);
    }
  }

  /**
   * Takes effect only at the next setSize call, which onMeasure makes.
   */
  public void setheight(float h) {
    fallbackHeight = h;
  }

}
