/*
 * Draws a three-by-three grid of dots and turns a finger's path across it into an ordered list of
 * cells. Touch events feed handleMove, which records the finger point and calls detectAndAddHit. A
 * hit marks the cell in patternDrawLookup and appends it to pattern; unless stealth mode is on, it
 * also starts a grow animation for the dot and a line-end animation from the previous dot. onDraw
 * reads the same state to draw the path through the chosen cells, a trailing segment to the
 * finger, and every dot sized by its DotState and coloured by the display mode. The listener hears
 * the start, each added cell, the finished pattern on lift and clears, and any list it gets is a
 * copy.
 */
package com.ln.lockapp.theapplock.locksystem.lockpattern.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import com.ln.lockapp.theapplock.locksystem.lockpattern.utils.FloatAnimator;

import java.util.ArrayList;

/**
 * The 3 x 3 grid a finger draws a pattern on.
 */
public class LockPatternView extends View {

    /**
     * ARGB colours: dots outside the pattern use REGULAR_COLOR; pattern dots and the line use
     * CORRECT_COLOR, or WRONG_COLOR in DisplayMode.Wrong.
     */
    private static final int REGULAR_COLOR = 0xFFFFFFFF;
    private static final int CORRECT_COLOR = 0xFF26A69A;
    private static final int WRONG_COLOR = 0xFFF44336;

    // hit radius as a part of a cell's side
    private static final float HIT_FACTOR = 0.3F;

    /**
     * Dot diameters in pixels, from dp times density; at density 2 a dot is 24 px at rest and 56
     * px at the peak of its grow animation.
     */
    final float dotSize;
    final float dotSizeActivated;
    final Interpolator sizeInterpolator = new DecelerateInterpolator();

    /**
     * Preferred side of the square view, 300 dp, used only for a dimension whose measure spec is
     * UNSPECIFIED.
     */
    private final float defaultSize;
    /**
     * Per-cell animation state indexed [row][column]: current dot size, the running line animator
     * and the animated line end.
     */
    private final DotState[][] dotStates = new DotState[3][3];
    /**
     * A [row][column] set mirroring pattern for constant-time checks; addCellToPattern,
     * resetPattern and onRestoreInstanceState all change the two together.
     */
    private final boolean[][] patternDrawLookup = new boolean[3][3];
    /**
     * Cells in drawing order; each cell can enter once, so there are at most nine.
     */
    private final ArrayList<Cell> pattern = new ArrayList<Cell>(9);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path currentPath = new Path();

    private LockPatternListener onPatternListener;
    private DisplayMode displayMode = DisplayMode.Correct;
    /**
     * True from the first hit of a gesture until lift or reset; while true, onDraw extends the
     * line to the finger.
     */
    private boolean patternInProgress;
    private boolean inStealthMode;
    private boolean enableHapticFeedback = true;
    /**
     * Last finger position, where the trailing segment of the line ends.
     */
    private float inProgressX;
    private float inProgressY;

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // All sizes scale with density, so the grid keeps its proportions across screens.
        float density = getResources().getDisplayMetrics().density;
        dotSize = 12 * density;
        dotSizeActivated = 28 * density;
        defaultSize = 300 * density;

        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeWidth(4 * density);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);

        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                // Every dot starts at rest size, because onDraw uses these sizes directly as
                // diameters.
                dotStates[i][j] = new DotState();
                dotStates[i][j].size = dotSize;
            }
        }
    }

    public void setOnPatternListener(LockPatternListener listener) {
        onPatternListener = listener;
    }

    /**
     * In stealth mode, cells are still recorded, vibrated and reported, but no line, highlight or
     * animation is drawn.
     */
    public void setInStealthMode(boolean inStealthMode) {
        this.inStealthMode = inStealthMode;
        invalidate();
    }

    public void setTactileFeedbackEnabled(boolean tactileFeedbackEnabled) {
        enableHapticFeedback = tactileFeedbackEnabled;
    }

    public void setDisplayMode(DisplayMode displayMode) {
        // The mode lasts only until the next resetPattern, which every touch-down runs and which
        // sets it back to Correct.
        this.displayMode = displayMode;
        invalidate();
    }

    /**
     * Clears the drawn pattern and reports onPatternCleared.
     */
    public void clearPattern() {
        resetPattern();
        if (onPatternListener != null) {
            onPatternListener.onPatternCleared();
        }
    }

    /**
     * Empties the pattern and its lookup, cancels line animators so they stop writing into
     * DotState, and returns to Correct mode without telling the listener; touch-down and restore
     * rely on this silence.
     */
    private void resetPattern() {
        pattern.clear();
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                patternDrawLookup[i][j] = false;
                DotState state = dotStates[i][j];
                if (state.animator != null) {
                    state.animator.cancel();
                    state.animator = null;
                }
            }
        }
        displayMode = DisplayMode.Correct;
        patternInProgress = false;
        invalidate();
    }

    /**
     * Animates a dot's size from start to end, then runs endAction.
     */
    static void startSizeAnimation(LockPatternView view, float start, float end, long duration,
                                   Interpolator interpolator, DotState state, Runnable endAction) {
        // The FloatAnimator's events go to a DotProgressListener built with the view, the dot
        // state and endAction.
        FloatAnimator animator = new FloatAnimator(start, end, duration);
        animator.setInterpolator(interpolator);
        animator.setEventListener(new DotProgressListener(view, state, endAction));
        animator.start();
    }

    private void startCellActivatedAnimation(Cell cell) {
        DotState state = dotStates[cell.row][cell.column];

        // grow the dot, then DotAnimationRunnable shrinks it back
        ValueAnimator grow = ValueAnimator.ofFloat(dotSize, dotSizeActivated);
        // 96 ms grow; DotProgressUpdateListener writes each frame into this dot's state, and the
        // end listener runs DotAnimationRunnable.
        grow.setDuration(96L);
        grow.setInterpolator(sizeInterpolator);
        grow.addUpdateListener(new DotProgressUpdateListener(this, state));
        grow.addListener(new EndActionListener(this, new DotAnimationRunnable(this, state)));
        grow.start();

        // move the line end from the previous cell to this one
        if (pattern.size() > 1) {
            // Second to last, because addCellToPattern appended this cell before calling here.
            Cell previous = pattern.get(pattern.size() - 2);
            ValueAnimator line = ValueAnimator.ofFloat(0.0F, 1.0F);
            line.setDuration(100L);
            line.addUpdateListener(new LineEndUpdateListener(this, state,
                    getCenterXForColumn(previous.column), getCenterXForColumn(cell.column),
                    getCenterYForRow(previous.row), getCenterYForRow(cell.row)));
            line.addListener(new ClearAnimatorListener(this, state));
            // A non-null animator here makes onDraw end the path at lineEndX and lineEndY instead
            // of this cell's centre, and it lets resetPattern cancel the run.
            state.animator = line;
            line.start();
        }
    }

    private float getSquareWidth() {
        // One third of the padded width; a 300 px view with 30 px padding on each side has 80 px
        // cells.
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / 3.0F;
    }

    private float getSquareHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / 3.0F;
    }

    private float getCenterXForColumn(int column) {
        // With 30 px left padding and 80 px cells, column 2 is centred at 30 + 160 + 40 = 230.
        return getPaddingLeft() + column * getSquareWidth() + getSquareWidth() / 2;
    }

    private float getCenterYForRow(int row) {
        return getPaddingTop() + row * getSquareHeight() + getSquareHeight() / 2;
    }

    private Cell checkForNewHit(float x, float y) {
        // With 80 px cells the radius is 24 px. Since 0.3 is under half a cell, the hit circles
        // cannot overlap, so at most one dot can match a point.
        float hitRadius = Math.min(getSquareWidth(), getSquareHeight()) * HIT_FACTOR;
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                float dx = x - getCenterXForColumn(j);
                float dy = y - getCenterYForRow(i);
                if (dx * dx + dy * dy <= hitRadius * hitRadius) {
                    // A point on a dot already in the pattern yields null, so no cell enters
                    // twice.
                    return patternDrawLookup[i][j] ? null : Cell.of(i, j);
                }
            }
        }
        return null;
    }

    private void detectAndAddHit(float x, float y) {
        Cell cell = checkForNewHit(x, y);
        if (cell == null) {
            return;
        }

        // Only a hit starts a gesture; a touch that begins between dots starts nothing until the
        // finger reaches one.
        if (pattern.isEmpty()) {
            patternInProgress = true;
            if (onPatternListener != null) {
                onPatternListener.onPatternStarted();
            }
        } else {
            // a cell skipped on a straight line is added first
            Cell last = pattern.get(pattern.size() - 1);
            int dRow = cell.row - last.row;
            int dColumn = cell.column - last.column;
            // Steps range from -2 to 2 on a 3 x 3 grid, so this holds when each step is 0 or ±2.
            // From (0,0) to (0,2) the middle is (0,1), and from (0,0) to (2,2) it is (1,1). From
            // (0,0) to (2,1) the column step is 1, so no middle is added, since that line passes
            // between dots.
            if (Math.abs(dRow) != 1 && Math.abs(dColumn) != 1) {
                Cell middle = Cell.of(last.row + dRow / 2, last.column + dColumn / 2);
                // A middle dot already in the pattern is crossed without being added again.
                if (!patternDrawLookup[middle.row][middle.column]) {
                    addCellToPattern(middle);
                }
            }
        }
        addCellToPattern(cell);
    }

    private void addCellToPattern(Cell cell) {
        // Lookup and list are updated before the animation, which expects this cell to be last in
        // pattern.
        patternDrawLookup[cell.row][cell.column] = true;
        pattern.add(cell);
        if (!inStealthMode) {
            startCellActivatedAnimation(cell);
        }
        if (enableHapticFeedback) {
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
        if (onPatternListener != null) {
            // A copy, so the listener may keep it while the view's list keeps changing.
            onPatternListener.onPatternCellAdded(new ArrayList<Cell>(pattern));
        }
    }

    private void handleMove(float x, float y) {
        // Every sample moves the trail end, even one that hits no dot.
        inProgressX = x;
        inProgressY = y;
        detectAndAddHit(x, y);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each touch-down starts over, dropping the previous pattern and any Wrong
                // display.
                resetPattern();
                handleMove(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                // Samples batched into one MOVE are replayed in order, so a fast swipe cannot skip
                // a dot lying between two reported points.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    handleMove(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                handleMove(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                handleMove(event.getX(), event.getY());
                // Only a gesture that hit a dot is reported. The flag is cleared before invalidate
                // so that the trailing segment to the finger is no longer drawn.
                if (patternInProgress) {
                    patternInProgress = false;
                    invalidate();
                    if (!pattern.isEmpty() && onPatternListener != null) {
                        onPatternListener.onPatternDetected(new ArrayList<Cell>(pattern));
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture reports onPatternCleared instead of a detected pattern.
                if (patternInProgress) {
                    clearPattern();
                }
                return true;
            default:
                // Other actions are left unhandled so the framework can process them.
                return false;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize gives the spec size for EXACTLY and AT_MOST and 300 dp for UNSPECIFIED.
        // An unspecified side copies the other, and the smaller side wins, so width 600 with
        // height unspecified gives 600 x 600, and 600 by 400 gives 400 x 400.
        int width = getDefaultSize((int) defaultSize, widthMeasureSpec);
        int height = getDefaultSize((int) defaultSize, heightMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = height;
        }
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            height = width;
        }
        int size = Math.min(width, height);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int activeColor = displayMode == DisplayMode.Wrong ? WRONG_COLOR : CORRECT_COLOR;

        // Stealth mode hides the line, and below it also keeps every dot in the regular colour.
        if (!inStealthMode && !pattern.isEmpty()) {
            currentPath.rewind();
            boolean lineEndMoving = false;
            for (int i = 0; i < pattern.size(); i++) {
                Cell cell = pattern.get(i);
                DotState state = dotStates[cell.row][cell.column];
                float x = getCenterXForColumn(cell.column);
                float y = getCenterYForRow(cell.row);
                if (i == 0) {
                    currentPath.moveTo(x, y);
                } else if (i == pattern.size() - 1 && state.animator != null) {
                    currentPath.lineTo(state.lineEndX, state.lineEndY);
                    lineEndMoving = true;
                } else {
                    currentPath.lineTo(x, y);
                }
            }
            if (patternInProgress && !lineEndMoving) {
                currentPath.lineTo(inProgressX, inProgressY);
            }
            pathPaint.setColor(activeColor);
            canvas.drawPath(currentPath, pathPaint);
        }

        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                boolean activated = patternDrawLookup[i][j] && !inStealthMode;
                dotPaint.setColor(activated ? activeColor : REGULAR_COLOR);
                // Sizes are diameters, so half is the radius.
                canvas.drawCircle(getCenterXForColumn(j), getCenterYForRow(i),
                        dotStates[i][j].size / 2, dotPaint);
            }
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // The display mode is saved as its enum ordinal, so reordering DisplayMode would change
        // what saved values mean.
        return new SavedState(super.onSaveInstanceState(), PatternUtils.patternToString(pattern),
                displayMode.ordinal(), inStealthMode, enableHapticFeedback);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        // Reset first so that restored cells replace the current ones. They are added without
        // animation, haptics or listener calls, and patternInProgress stays false.
        resetPattern();
        for (Object cell : PatternUtils.stringToPattern(ss.serializedPattern)) {
            Cell c = (Cell) cell;
            patternDrawLookup[c.row][c.column] = true;
            pattern.add(c);
        }
        displayMode = DisplayMode.values()[ss.displayMode];
        inStealthMode = ss.inStealthMode;
        enableHapticFeedback = ss.tactileFeedbackEnabled;
    }

    /**
     * A cell of the grid; of() returns shared instances.
     */
    public static class Cell implements Parcelable {

        public static final Parcelable.Creator CREATOR = new CellCreator();

        /**
         * Nine shared instances built once, so of() allocates nothing and cells from it compare
         * with ==.
         */
        private static final Cell[][] CELLS = new Cell[3][3];

        static {
            for (int i = 0; i < 3; i++) {
                for (int j = 0; j < 3; j++) {
                    CELLS[i][j] = new Cell(i, j);
                }
            }
        }

        public final int row;
        public final int column;

        private Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        /**
         * Reads in the same order writeToParcel writes.
         */
        Cell(Parcel in) {
            row = in.readInt();
            column = in.readInt();
        }

        public static Cell of(int index) {
            // Row-major index 0..8: 5 gives row 1, column 2; any other index ends in
            // ArrayIndexOutOfBoundsException from CELLS.
            return of(index / 3, index % 3);
        }

        public static Cell of(int row, int column) {
            // Row and column must each be 0..2.
            return CELLS[row][column];
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(row);
            dest.writeInt(column);
        }
    }

    /**
     * The view's state: pattern, display mode, stealth and tactile flags.
     */
    public static class SavedState extends View.BaseSavedState {

        public static final Parcelable.Creator CREATOR = new SavedStateCreator();

        /**
         * A pattern string from PatternUtils.patternToString, which stringToPattern turns back
         * into cells.
         */
        final String serializedPattern;
        final int displayMode;
        final boolean inStealthMode;
        final boolean tactileFeedbackEnabled;

        SavedState(Parcelable superState, String serializedPattern, int displayMode,
                   boolean inStealthMode, boolean tactileFeedbackEnabled) {
            super(superState);
            this.serializedPattern = serializedPattern;
            this.displayMode = displayMode;
            this.inStealthMode = inStealthMode;
            this.tactileFeedbackEnabled = tactileFeedbackEnabled;
        }

        /**
         * Reads after the superclass part, in the order writeToParcel writes; booleans travel as
         * the ints 1 and 0.
         */
        SavedState(Parcel in) {
            super(in);
            serializedPattern = in.readString();
            displayMode = in.readInt();
            inStealthMode = in.readInt() != 0;
            tactileFeedbackEnabled = in.readInt() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(serializedPattern);
            dest.writeInt(displayMode);
            dest.writeInt(inStealthMode ? 1 : 0);
            dest.writeInt(tactileFeedbackEnabled ? 1 : 0);
        }
    }
}
