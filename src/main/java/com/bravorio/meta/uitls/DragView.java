/*
 * Lets the user drag views around inside their FrameLayout parent and resize them from small
 * handle views, and saves or restores their bounds as JSON through SpUtils. Each setter installs
 * an OnTouchListener. On ACTION_DOWN it records the raw finger point and the bounds of the handle,
 * the target view and its container in this instance's int fields. On each ACTION_MOVE it turns
 * the raw finger offset since DOWN into new left/top margins or a new width/height, clamped to the
 * container. All listeners from one instance share those fields, so a MOVE always uses what the
 * most recent DOWN on any of them wrote. setAllDrag, setAllMenuDrag and their clear counterparts
 * wire and unwire whole groups of handles.
 */
package com.bravorio.meta.uitls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bravorio.meta.R;
import com.bravorio.meta.entity.ViewLocationEntity;
import com.bravorio.meta.view.AmapBackgroundView;

/**
 * Extends FrameLayout, but its helpers act only on the views passed in and never on this
 * instance's own children. The instance itself mainly carries the drag state the listeners share.
 */
public class DragView extends FrameLayout {
    /**
     * Raw screen coordinates of the finger at ACTION_DOWN. MOVE subtracts them from the current
     * raw point to get the drag offset.
     */
    int startX;
    int startY;
    /**
     * Bounds at ACTION_DOWN, in the parent's coordinates. Drag listeners store the moved view
     * here. Resize listeners store the handle here and use right minus left and bottom minus top
     * as the minimum size.
     */
    int getLeft;
    int getTop;
    int getRight;
    int getBottom;
    /**
     * Size of the container the view must stay inside, taken at ACTION_DOWN.
     */
    int groupWidth;
    int groupHeight;
    /**
     * Size of the view being moved or resized, taken at ACTION_DOWN. Resizing adds the finger
     * offset to these values.
     */
    int childWidth;
    int childHeight;
    /**
     * Left and top of the resized view at ACTION_DOWN. They bound the largest size, and
     * left-handle resizing uses them to pin the right edge.
     */
    int changeViewLeft, changeViewTop;
    public boolean isOpenDrag = false;

    public DragView(Context context) {
        super(context);
    }

    public DragView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DragView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * Overwrites the three saved layouts with empty strings rather than removing the keys.
     * setChildLayoutParams treats an empty value as nothing saved and leaves the view as laid out.
     */
    public static void clearLocalLocation() {
        SpUtils.putString("musicLayoutParams", "");
        SpUtils.putString("amapLayoutParams", "");
        SpUtils.putString("menuLayoutParams", "");
    }

    /**
     * Makes dragView itself draggable inside its parent. Its layout params must be
     * FrameLayout.LayoutParams, or the cast on the first MOVE throws ClassCastException.
     */
    public void setDragView(View dragView) {
        dragView.setOnTouchListener(new OnTouchListener() {
            // Returns true for every event, ACTION_DOWN included, so the view keeps receiving the
            // rest of the gesture. Any action other than DOWN, MOVE and UP, such as ACTION_CANCEL,
            // is consumed without changing anything.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //获取到手指处的横坐标和纵坐标
                int x = (int) event.getRawX();
                // Raw screen coordinates are used because the view moves under the finger.
                // View-local coordinates would shift with every move, and the offset computed from
                // them would drift.
                int y = (int) event.getRawY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Bounds come from the current laid-out position, not from the margins, so
                        // the first MOVE continues from where the view is shown.
                        getLeft = dragView.getLeft();
                        getRight = dragView.getRight();
                        getTop = dragView.getTop();
                        getBottom = dragView.getBottom();
                        startX = (int) event.getRawX();
                        startY = (int) event.getRawY();
                        View group = (View) dragView.getParent();// 获得容器
                        groupWidth = group.getWidth(); // 获得容器宽度
                        groupHeight = group.getHeight();// 获得容器高度
                        childWidth = getRight - getLeft;// 获得控件宽度
                        childHeight = getBottom - getTop;// 获得控件高度
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int endX = x;
                        int endY = y;
                        // The offset is measured from the DOWN point each time, not from the
                        // previous MOVE, so the int truncation of raw coordinates never builds up.
                        int distanceX = endX - startX;
                        int distanceY = endY - startY;
                        int left = getLeft + distanceX;
                        int top = getTop + distanceY;
                        // Left/top are clamped first, then right/bottom. Example: container 1080
                        // wide, view 300 wide at left 700, finger moves +200, giving left = 900.
                        // Since 900 + 300 > 1080, left becomes 780. If the view is wider than its
                        // container, the second check runs last and leaves left negative.
                        if (left < 0) left = 0;
                        if (top < 0) top = 0;
                        if (left + childWidth > groupWidth) {
                            left = groupWidth - childWidth;
                        }
                        if (top + childHeight > groupHeight) {
                            top = groupHeight - childHeight;
                        }
                        // 改变控件在窗体的位置
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) dragView.getLayoutParams();
                        // The position is written as left/top margins, with the right and bottom
                        // margins zeroed. setLayoutParams then asks for a new layout.
                        layoutParams.setMargins(left, top, 0, 0);
                        dragView.setLayoutParams(layoutParams);
                        break;
                    case MotionEvent.ACTION_UP:
                        // Asks for a final layout pass when the finger lifts. Nothing is stored
                        // here, so the new position lives only in the layout params until
                        // saveChildLayoutParams or saveMenuLayoutParams runs.
                        dragView.requestLayout();
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Same move logic as setDragView(View), but dragView is only a handle. Touches on it move
     * group within group's parent, and the bounds and clamps come from group.
     */
    public void setDragChileView(View group, View dragView) {
        dragView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //获取到手指处的横坐标和纵坐标
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Bounds are read from group rather than from the touched handle, so the
                        // handle's own size plays no part in the clamp.
                        getLeft = group.getLeft();
                        getRight = group.getRight();
                        getTop = group.getTop();
                        getBottom = group.getBottom();
                        startX = (int) event.getRawX();
                        startY = (int) event.getRawY();
                        View parent = (View) group.getParent();// 获得容器
                        groupWidth = parent.getWidth(); // 获得容器宽度
                        groupHeight = parent.getHeight();// 获得容器高度
                        childWidth = getRight - getLeft;// 获得控件宽度
                        childHeight = getBottom - getTop;// 获得控件高度
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int endX = x;
                        int endY = y;
                        int distanceX = endX - startX;
                        int distanceY = endY - startY;
                        int left = getLeft + distanceX;
                        int top = getTop + distanceY;
                        if (left < 0) left = 0;
                        if (top < 0) top = 0;
                        if (left + childWidth > groupWidth) {
                            left = groupWidth - childWidth;
                        }
                        if (top + childHeight > groupHeight) {
                            top = groupHeight - childHeight;
                        }
                        // 改变控件在窗体的位置
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) group.getLayoutParams();
                        layoutParams.setMargins(left, top, 0, 0);
                        group.setLayoutParams(layoutParams);
                        break;
                    case MotionEvent.ACTION_UP:
                        group.requestLayout();
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Resizes group from a handle on its right/bottom side. The finger offset is added to group's
     * size at DOWN, so its left and top edges stay put. The smallest allowed size is the handle's
     * own size, read from dragView's bounds.
     */
    public void setLarge(View dragView, View group) {
        dragView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //获取到手指处的横坐标和纵坐标
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // In the resize listeners these four fields hold the handle's bounds. Only
                        // their differences are used, as the minimum width and height.
                        getLeft = dragView.getLeft();
                        getRight = dragView.getRight();
                        getTop = dragView.getTop();
                        getBottom = dragView.getBottom();
                        startX = (int) event.getRawX();
                        startY = (int) event.getRawY();
                        View parent = (View) group.getParent();// 获得容器
                        groupWidth = parent.getWidth(); // 获得容器宽度
                        groupHeight = parent.getHeight();// 获得容器高度
                        childWidth = group.getWidth();// 获得控件宽度
                        childHeight = group.getHeight();// 获得控件高度
                        changeViewLeft = group.getLeft();// 获得控件的left
                        changeViewTop = group.getTop();// 获得控件的top
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int endX = x;
                        int endY = y;
                        int distanceX = endX - startX;
                        int distanceY = endY - startY;
                        // maxW and maxH are the room from the group's left/top to the container's
                        // right/bottom edge, so the group cannot grow past the container.
                        int maxW = groupWidth - changeViewLeft;// 允许改变的最大宽度
                        int maxH = groupHeight - changeViewTop;// 允许改变的最大高度
                        int w = childWidth + distanceX;
                        int h = childHeight + distanceY;
                        // Example: parent 1000 wide, group left 400 and width 300, drag +400: w =
                        // 700 is above maxW = 600, so w = 600. The lower bound is the handle's
                        // own size.
                        if (w > maxW) {
                            w = maxW;
                        }
                        if (h > maxH) {
                            h = maxH;
                        }
                        // The minimum checks run after the maximum checks, so if the container
                        // leaves less room than the handle needs, the handle size wins. Example:
                        // handle 48 wide, group 300 wide, finger moves -400, giving w = -100,
                        // which is raised to 48.
                        if (w < getRight - getLeft) {
                            w = getRight - getLeft;
                        }
                        if (h < getBottom - getTop) {
                            h = getBottom - getTop;
                        }
                        // 改变控件的大小
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) group.getLayoutParams();
                        // Width and height are written as fixed pixel sizes, replacing any
                        // MATCH_PARENT or WRAP_CONTENT value the params held.
                        layoutParams.width = w;
                        layoutParams.height = h;
                        group.setLayoutParams(layoutParams);
                        break;
                    case MotionEvent.ACTION_UP:
                        group.requestLayout();
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Width-only variant of setLarge. The width gets the same clamps, between the handle's width
     * and the room up to the container's right edge. The height in group's layout params is left
     * as it was.
     */
    public void setLargeHr(View dragView, View group) {
        dragView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //获取到手指处的横坐标和纵坐标
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        getLeft = dragView.getLeft();
                        getRight = dragView.getRight();
                        getTop = dragView.getTop();
                        getBottom = dragView.getBottom();
                        startX = (int) event.getRawX();
                        startY = (int) event.getRawY();
                        View parent = (View) group.getParent();// 获得容器
                        groupWidth = parent.getWidth(); // 获得容器宽度
                        groupHeight = parent.getHeight();// 获得容器高度
                        childWidth = group.getWidth();// 获得控件宽度
                        childHeight = group.getHeight();// 获得控件高度
                        changeViewLeft = group.getLeft();// 获得控件的left
                        changeViewTop = group.getTop();// 获得控件的top
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int endX = x;
                        int endY = y;
                        int distanceX = endX - startX;
                        int distanceY = endY - startY;
                        int maxW = groupWidth - changeViewLeft;// 允许改变的最大宽度
                        int maxH = groupHeight - changeViewTop;// 允许改变的最大高度
                        int w = childWidth + distanceX;
                        int h = childHeight + distanceY;
                        if (w > maxW) {
                            w = maxW;
                        }
                        if (h > maxH) {
                            h = maxH;
                        }
                        if (w < getRight - getLeft) {
                            w = getRight - getLeft;
                        }
                        // 只改变控件的宽度
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) group.getLayoutParams();
                        layoutParams.width = w;
                        group.setLayoutParams(layoutParams);
                        break;
                    case MotionEvent.ACTION_UP:
                        group.requestLayout();
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Two-argument overload that behaves like setDragChileView with its arguments swapped.
     * dragView is the handle, and changeView is the view moved inside its own parent.
     */
    public void setDragView(View dragView, View changeView) {
        dragView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //获取到手指处的横坐标和纵坐标
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        getLeft = changeView.getLeft();
                        getRight = changeView.getRight();
                        getTop = changeView.getTop();
                        getBottom = changeView.getBottom();
                        startX = (int) event.getRawX();
                        startY = (int) event.getRawY();
                        View group = (View) changeView.getParent();// 获得容器
                        groupWidth = group.getWidth(); // 获得容器宽度
                        groupHeight = group.getHeight();// 获得容器高度
                        childWidth = getRight - getLeft;// 获得控件宽度
                        childHeight = getBottom - getTop;// 获得控件高度
                        break;
                    case MotionEvent.ACTION_MOVE:

                        int endX = x;
                        int endY = y;
                        int distanceX = endX - startX;
                        int distanceY = endY - startY;
                        int left = getLeft + distanceX;
                        int top = getTop + distanceY;
                        if (left < 0) left = 0;
                        if (top < 0) top = 0;
                        if (left + childWidth > groupWidth) {
                            left = groupWidth - childWidth;
                        }
                        if (top + childHeight > groupHeight) {
                            top = groupHeight - childHeight;
                        }
                        // 改变控件在窗体的位置
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) changeView.getLayoutParams();
                        layoutParams.setMargins(left, top, 0, 0);
                        changeView.setLayoutParams(layoutParams);
                        break;
                    case MotionEvent.ACTION_UP:
                        changeView.requestLayout();
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Resizes group from a handle on its left edge. Dragging left widens the group and shifts its
     * left margin so the right edge stays where it was at DOWN. Height follows the finger downward
     * as in setLarge.
     */
    public void setLargeLeft(View dragView, View group) {
        dragView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //获取到手指处的横坐标和纵坐标
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        getLeft = dragView.getLeft();
                        getRight = dragView.getRight();
                        getTop = dragView.getTop();
                        getBottom = dragView.getBottom();
                        startX = (int) event.getRawX();
                        startY = (int) event.getRawY();
                        View parent = (View) group.getParent();// 获得容器
                        groupWidth = parent.getWidth(); // 获得容器宽度
                        groupHeight = parent.getHeight();// 获得容器高度
                        childWidth = group.getWidth();// 获得控件宽度
                        childHeight = group.getHeight();// 获得控件高度
                        changeViewLeft = group.getLeft();// 获得控件的left
                        changeViewTop = group.getTop();// 获得控件的top
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int endX = x;
                        int endY = y;
                        int distanceX = endX - startX;
                        int distanceY = endY - startY;
                        int maxW = groupWidth - changeViewLeft;// 允许改变的最大宽度
                        int maxH = groupHeight - changeViewTop;// 允许改变的最大高度
                        // The width grows as the finger moves left, so the offset is subtracted.
                        int w = childWidth - distanceX;
                        int h = childHeight + distanceY;
                        if (w > maxW) {
                            w = maxW;
                        }
                        // This cap stops the left edge from passing the container's left side by
                        // limiting the width to the group's right edge at DOWN. Example: group
                        // left 400 and width 300 in a container 1200 wide, finger moves -500. w =
                        // 800 passes maxW = 800, this cap lowers it to 700, and the margin below
                        // becomes 0.
                        if (w > changeViewLeft + childWidth) {
                            w = changeViewLeft + childWidth;
                        }
                        if (h > maxH) {
                            h = maxH;
                        }
                        // The handle width is the lower bound, checked after both caps.
                        if (w < getRight - getLeft) {
                            w = getRight - getLeft;
                        }
                        if (h < getBottom - getTop) {
                            h = getBottom - getTop;
                        }
                        // 改变控件的大小和左边距
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) group.getLayoutParams();
                        layoutParams.width = w;
                        layoutParams.height = h;
                        // leftMargin plus w always equals changeViewLeft + childWidth, which keeps
                        // the right edge fixed. This relies on group's left at DOWN being its left
                        // margin.
                        layoutParams.leftMargin = changeViewLeft + childWidth - w;
                        group.setLayoutParams(layoutParams);
                        break;
                    case MotionEvent.ACTION_UP:
                        group.requestLayout();
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Width-only version of setLargeLeft. It applies the same width clamps and left-margin shift
     * but leaves the height in the layout params untouched.
     */
    public void setLargeLeftHr(View dragView, View group) {
        dragView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //获取到手指处的横坐标和纵坐标
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        getLeft = dragView.getLeft();
                        getRight = dragView.getRight();
                        getTop = dragView.getTop();
                        getBottom = dragView.getBottom();
                        startX = (int) event.getRawX();
                        startY = (int) event.getRawY();
                        View parent = (View) group.getParent();// 获得容器
                        groupWidth = parent.getWidth(); // 获得容器宽度
                        groupHeight = parent.getHeight();// 获得容器高度
                        childWidth = group.getWidth();// 获得控件宽度
                        childHeight = group.getHeight();// 获得控件高度
                        changeViewLeft = group.getLeft();// 获得控件的left
                        changeViewTop = group.getTop();// 获得控件的top
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int endX = x;
                        int endY = y;
                        int distanceX = endX - startX;
                        int distanceY = endY - startY;
                        int maxW = groupWidth - changeViewLeft;// 允许改变的最大宽度
                        int maxH = groupHeight - changeViewTop;// 允许改变的最大高度
                        int w = childWidth - distanceX;
                        int h = childHeight + distanceY;
                        if (w > maxW) {
                            w = maxW;
                        }
                        if (w > changeViewLeft + childWidth) {
                            w = changeViewLeft + childWidth;
                        }
                        // Here the minimum-width check comes before the height cap. The order has
                        // no effect on the result, because width and height are clamped
                        // separately.
                        if (w < getRight - getLeft) {
                            w = getRight - getLeft;
                        }
                        if (h > maxH) {
                            h = maxH;
                        }
                        // 改变控件的宽度和左边距
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) group.getLayoutParams();
                        layoutParams.width = w;
                        layoutParams.leftMargin = changeViewLeft + childWidth - w;
                        group.setLayoutParams(layoutParams);
                        break;
                    case MotionEvent.ACTION_UP:
                        group.requestLayout();
                        break;
                }
                return true;
            }
        });
    }


    /**
     * Turns on editing for the map view and the given layout. amapView can be dragged and resized
     * from the left and right handles in its binding. layout is moved by its bottom_drop handle,
     * made visible here, and resized by dragSizeBtn. Both ids must be found inside layout, because
     * findViewById returns null otherwise and the next call on that view throws
     * NullPointerException.
     */
    public void setAllDrag(FrameLayout layout, AmapBackgroundView amapView) {
        // Drag and resize listeners go on different views, so they do not replace one another. A
        // view holds only one OnTouchListener, so calling a setter again on the same view replaces
        // its earlier listener.
        setDragView(amapView);//拖动
        setLargeLeft(amapView.getBinding().dragSizeBtnLeft, amapView);//调整左大小
        setLarge(amapView.getBinding().dragSizeBtnRight, amapView);//调整右大小
        View sizeBtn = layout.findViewById(R.id.dragSizeBtn);
        View bottomDrop = layout.findViewById(R.id.bottom_drop);
        bottomDrop.setVisibility(View.VISIBLE);
        // layout is the moved view here, so its parent sets the bounds and its layout params must
        // be FrameLayout.LayoutParams.
        setDragChileView(layout, bottomDrop);
        setLarge(sizeBtn, layout);
    }

    /**
     * Makes group draggable by touching it directly and resizable from a right and a left handle.
     * Both handles change only its width, so the height stays fixed.
     */
    public void setAllMenuDrag(View leftSizeBtn, View rightSizeBtn, FrameLayout group) {
        setDragView(group);//拖动
        setLargeHr(rightSizeBtn, group);//调整大小
        setLargeLeftHr(leftSizeBtn, group);//调整左大小
    }

    /**
     * Detaches the listeners on the map view and its two handles. bottom_drop is hidden instead of
     * detached, and a GONE view receives no touches, so dragging through it stops as well.
     */
    public void clearAllDrag(FrameLayout layout, AmapBackgroundView amapView) {
        layout.setOnTouchListener(null);
        amapView.setOnTouchListener(null);//拖动
        amapView.getBinding().dragSizeBtnLeft.setOnTouchListener(null);//调整大小
        amapView.getBinding().dragSizeBtnRight.setOnTouchListener(null);//调整大小
        View bottomDrop = layout.findViewById(R.id.bottom_drop);
        bottomDrop.setVisibility(View.GONE);
    }

    /**
     * Restores bounds saved by saveChildLayoutParams: stored left and top become the left and top
     * margins, and width and height become fixed sizes. A key holding an empty string leaves that
     * view's params unchanged. An empty string is both the default for a missing key and the value
     * clearLocalLocation writes.
     */
    public void setChildLayoutParams(FrameLayout cameraContainer, AmapBackgroundView amapView) {
        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) cameraContainer.getLayoutParams();
        // cameraContainer is stored under the musicLayoutParams key.
        String musicParams = SpUtils.getString("musicLayoutParams", "");
        if (!musicParams.isEmpty()) {
            ViewLocationEntity entity = GsonUtils.fromJson(musicParams, ViewLocationEntity.class);
            layoutParams1.leftMargin = entity.getLeft();
            layoutParams1.topMargin = entity.getTop();
            layoutParams1.width = entity.getWidth();
            layoutParams1.height = entity.getHeight();
            cameraContainer.setLayoutParams(layoutParams1);
        }
        // The raw stored string is logged whether or not it was applied.
        LogUtils.e("musicLayoutParams", musicParams);

        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) amapView.getLayoutParams();
        String amapParams = SpUtils.getString("amapLayoutParams", "");
        if (!amapParams.isEmpty()) {
            ViewLocationEntity entity2 = GsonUtils.fromJson(amapParams, ViewLocationEntity.class);
            layoutParams2.leftMargin = entity2.getLeft();
            layoutParams2.topMargin = entity2.getTop();
            layoutParams2.width = entity2.getWidth();
            layoutParams2.height = entity2.getHeight();
            amapView.setLayoutParams(layoutParams2);
        }
    }

    /**
     * Stores each view's current laid-out left, top, width and height as JSON. These come from the
     * last layout pass, so calling this before the views are laid out stores zeros. Left and top
     * are relative to the parent, so restoring them as margins puts the view back in place only
     * when its position equals its margins.
     */
    public void saveChildLayoutParams(FrameLayout cameraContainer, AmapBackgroundView amapView) {
        ViewLocationEntity entity = new ViewLocationEntity();
        entity.setLeft(cameraContainer.getLeft());
        entity.setTop(cameraContainer.getTop());
        entity.setWidth(cameraContainer.getWidth());
        entity.setHeight(cameraContainer.getHeight());
        SpUtils.putString("musicLayoutParams", GsonUtils.toJson(entity));
        ViewLocationEntity entity2 = new ViewLocationEntity();
        entity2.setLeft(amapView.getLeft());
        entity2.setTop(amapView.getTop());
        entity2.setWidth(amapView.getWidth());
        entity2.setHeight(amapView.getHeight());
        SpUtils.putString("amapLayoutParams", GsonUtils.toJson(entity2));
    }


    /**
     * Takes the same snapshot as saveChildLayoutParams for a single layout, under the
     * menuLayoutParams key that clearLocalLocation also clears.
     */
    public void saveMenuLayoutParams(FrameLayout menuLayout) {
        ViewLocationEntity entity = new ViewLocationEntity();
        entity.setLeft(menuLayout.getLeft());
        entity.setTop(menuLayout.getTop());
        entity.setWidth(menuLayout.getWidth());
        entity.setHeight(menuLayout.getHeight());
        SpUtils.putString("menuLayoutParams", GsonUtils.toJson(entity));
    }

    /**
     * Undoes setAllMenuDrag by detaching the same three listeners. The position and width set
     * while dragging stay in the layout params.
     */
    public void clearAllMenuDrag(View leftSizeBtn, View rightSizeBtn, FrameLayout group) {
        leftSizeBtn.setOnTouchListener(null);//调整左大小
        rightSizeBtn.setOnTouchListener(null);//调整大小
        group.setOnTouchListener(null);//拖动
    }
}
