/*
 * Refreshes a CheckoutViewModel when a collected flow reports a change. With id 0 the values are
 * ChatEvents, and Received, Sent or Deleted trigger a refresh; with any other id they are
 * ConnectionStates, and only Connected does. Other values are ignored, and emit returns Unit
 * without suspending.
 */
package app.localcart.chat2;

import app.chat.ChatEvent;
import app.chat.ConnectionState;
import app.chat.Deleted;
import app.chat.Received;
import app.chat.Sent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class ConnectionStateCollector implements FlowCollector {

    public final int id;
    public final CheckoutViewModel viewModel;

    public ConnectionStateCollector(CheckoutViewModel checkoutViewModel, int id) {
        this.id = id;
        this.viewModel = checkoutViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.id) {
            case 0:
                // A value of the wrong type throws ClassCastException, so the id must match the
                // flow being collected.
                ChatEvent event = (ChatEvent) value;
                if ((event instanceof Received) || (event instanceof Sent) || (event instanceof Deleted)) {
                    this.viewModel.refresh();
                }
                return Unit.INSTANCE;
            default:
                if (((ConnectionState) value) == ConnectionState.Connected) {
                    this.viewModel.refresh();
                }
                return Unit.INSTANCE;
        }
    }
}
