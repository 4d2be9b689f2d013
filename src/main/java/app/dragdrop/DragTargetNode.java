/*
 * Forms a chain of drag targets: child points at the node currently under the drag, and sibling at
 * a further node that also receives events. dispatchMoved hit-tests the position, searches
 * descendants for a new target when needed, and sends entered, moved and exited calls as the
 * target changes before storing it in child. Drop, entered and started events are forwarded along
 * the links, and exited clears child.
 */
package app.dragdrop;

import app.localcart.checkout.FindDragTargetAction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import m8.DragEventWrapper;
import util.coroutines.NodeHitTest;
import http.body.DragEvents;
import u2.NodeTraversal;
import u2.RemeasuredNode;
import u2.TraversableNode;
import v1.ModifierNode;

public final class DragTargetNode extends ModifierNode implements TraversableNode, RemeasuredNode {
    public DragTargetNode child;
    public long dragId;
    public DragTargetNode sibling;

    @Override
    public final void resetNode() {
        // Dropping both links lets a reused node start without stale targets.
        this.sibling = null;
        this.child = null;
    }

    /**
     * child takes precedence over sibling; with neither link, the drop ends here and returns
     * false.
     */
    public final boolean dispatchDrop(DragEventWrapper dragEvent) {
        DragTargetNode child = this.child;
        if (child != null) {
            return child.dispatchDrop(dragEvent);
        }
        DragTargetNode sibling = this.sibling;
        if (sibling != null) {
            return sibling.dispatchDrop(dragEvent);
        }
        return false;
    }

    /**
     * Entered and started go to the sibling alone when there is one, and to child only otherwise.
     */
    public final void dispatchEntered(DragEventWrapper dragEvent) {
        DragTargetNode sibling = this.sibling;
        if (sibling != null) {
            sibling.dispatchEntered(dragEvent);
            return;
        }
        DragTargetNode child = this.child;
        if (child != null) {
            child.dispatchEntered(dragEvent);
        }
    }

    /**
     * Exited goes to both links and then forgets child, so the next move has to search for a
     * target again.
     */
    public final void dispatchExited(DragEventWrapper dragEvent) {
        DragTargetNode sibling = this.sibling;
        if (sibling != null) {
            sibling.dispatchExited(dragEvent);
        }
        DragTargetNode child = this.child;
        if (child != null) {
            child.dispatchExited(dragEvent);
        }
        this.child = null;
    }

    public final void dispatchMoved(DragEventWrapper dragEvent) {
        DragTargetNode target;
        DragTargetNode current = this.child;
        // The current child is kept while it still contains the drag position; otherwise the
        // descendant search records its match, if any, as target.
        if (current == null || !NodeHitTest.contains(current, DragEvents.position(dragEvent))) {
            if (node.isAttached) {
                Ref.ObjectRef found = new Ref.ObjectRef();
                NodeTraversal.traverseDescendants(this, new FindDragTargetAction(found, this, dragEvent, 4));
                target = (DragTargetNode) found.element;
            } else {
                target = null;
            }
        } else {
            target = current;
        }
        // Example: when the pointer moves from empty space onto node A, A gets entered and then
        // moved, and the sibling gets exited. When the pointer leaves A, this is reversed: the
        // sibling enters and moves, and A exits.
        if (target != null && current == null) {
            target.dispatchEntered(dragEvent);
            target.dispatchMoved(dragEvent);
            DragTargetNode sibling = this.sibling;
            if (sibling != null) {
                sibling.dispatchExited(dragEvent);
            }
        } else if (target == null && current != null) {
            DragTargetNode sibling = this.sibling;
            if (sibling != null) {
                sibling.dispatchEntered(dragEvent);
                sibling.dispatchMoved(dragEvent);
            }
            current.dispatchExited(dragEvent);
        } else if (!Intrinsics.areEqual(target, current)) {
            if (target != null) {
                target.dispatchEntered(dragEvent);
                target.dispatchMoved(dragEvent);
            }
            if (current != null) {
                current.dispatchExited(dragEvent);
            }
        } else if (target != null) {
            target.dispatchMoved(dragEvent);
        } else {
            DragTargetNode sibling = this.sibling;
            if (sibling != null) {
                sibling.dispatchMoved(dragEvent);
            }
        }
        this.child = target;
    }

    public final void dispatchStarted(DragEventWrapper dragEvent) {
        DragTargetNode sibling = this.sibling;
        if (sibling != null) {
            sibling.dispatchStarted(dragEvent);
            return;
        }
        DragTargetNode child = this.child;
        if (child != null) {
            child.dispatchStarted(dragEvent);
        }
    }

    @Override
    public final Object getTraverseKey() {
        return DragNodeKey.INSTANCE;
    }

    @Override
    public final void onRemeasured(long size) {
        // dragId simply stores the latest value passed to onRemeasured.
        this.dragId = size;
    }
}
