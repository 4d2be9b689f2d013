/*
 * Receives Android view drag events and routes them into a tree of DragTargetNode modifier nodes
 * rooted at rootNode. Started and ended events walk the tree with traversal actions. Location,
 * entered and exited events go to the root's dispatch methods, and a drop returns the root's
 * answer. dragNodes lists the nodes that get the started event after the traversal, and it is
 * emptied when the drag ends.
 */
package app.dragdrop;

import app.localcart.checkout.DragEndedAction;
import android.view.DragEvent;
import android.view.View;
import androidx.compose.ui.draganddrop.AndroidDragAndDropManager$modifier$1;
import kotlin.jvm.internal.Ref;
import m8.DragEventWrapper;
import input.pointer.DragStartedAction;
import u2.NodeTraversal;
import u2.TraversalAction;
import y.GrowableList;
import y.GrowableListIterator;

public final class DragAndDropListener implements View.OnDragListener, DragAndDropManager {
    public final AndroidDragAndDropManager$modifier$1 dragModifier;
    public final GrowableList dragNodes;
    public final DragTargetNode rootNode;

    public DragAndDropListener() {
        DragTargetNode dragTargetNode = new DragTargetNode();
        dragTargetNode.dragId = 0L;
        this.rootNode = dragTargetNode;
        this.dragNodes = new GrowableList(0);
        this.dragModifier = new AndroidDragAndDropManager$modifier$1(this);
    }

    @Override
    public final boolean onDrag(View view, DragEvent dragEvent) {
        DragEventWrapper dragEventWrapper = new DragEventWrapper(22, dragEvent);
        int action = dragEvent.getAction();
        DragTargetNode dragTargetNode = this.rootNode;
        GrowableList growableList = this.dragNodes;
        // Action codes follow DragEvent: 1 started, 2 location, 3 drop, 4 ended, 5 entered, 6
        // exited; every action except started and drop returns false.
        if (action != 1) {
            if (action == 2) {
                dragTargetNode.dispatchMoved(dragEventWrapper);
                return false;
            }
            if (action != 3) {
                if (action != 5) {
                    if (action != 6) {
                        if (action == 4) {
                            DragEndedAction endedAction = new DragEndedAction(21, dragEventWrapper);
                            // The ended action runs on the root first and reaches the descendants
                            // only if it asks to continue the traversal.
                            if (endedAction.invoke(dragTargetNode) == TraversalAction.ContinueTraversal) {
                                NodeTraversal.traverseDescendants(dragTargetNode, endedAction);
                            }
                            // Clearing the list at drag end keeps nodes collected for one drag out
                            // of the next drag's started dispatch.
                            growableList.clear();
                        }
                        return false;
                    }
                    dragTargetNode.dispatchExited(dragEventWrapper);
                    return false;
                }
                dragTargetNode.dispatchEntered(dragEventWrapper);
                return false;
            }
            return dragTargetNode.dispatchDrop(dragEventWrapper);
        }
        // Drag started: the traversal records in the ref whether any node accepted the drag.
        Ref.BooleanRef booleanRef = new Ref.BooleanRef();
        DragStartedAction startedAction = new DragStartedAction(dragEventWrapper, dragTargetNode, booleanRef);
        if (startedAction.invoke(dragTargetNode) == TraversalAction.ContinueTraversal) {
            NodeTraversal.traverseDescendants(dragTargetNode, startedAction);
        }
        // Android uses this result for the started event to decide whether this view keeps
        // receiving events for the current drag.
        boolean handled = booleanRef.element;
        GrowableListIterator iterator = new GrowableListIterator(growableList);
        while (iterator.hasNext()) {
            ((DragTargetNode) iterator.next()).dispatchStarted(dragEventWrapper);
        }
        return handled;
    }
}
