/*
 * Converts native result records, each holding a message uid, an optional message box and a code,
 * into MessageResult models.
 */
package ai.drasafen.imlib.internal.jni.model;

import ai.drasafen.imlib.model.message.MessageResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NativeMessageResult {
    public String messageUid;
    public NativeMessageBox msgBox;
    public int code;

    /**
     * Any input that is not a NativeMessageResult array, including null, gives an empty immutable
     * list; null items are skipped, so [r1, null, r2] yields two results.
     */
    public static List<MessageResult> toModelList(long rClient, Object in) {
        if (in == null) {
            return Collections.emptyList();
        } else if (in instanceof NativeMessageResult[]) {
            NativeMessageResult[] messages = (NativeMessageResult[]) in;
            List<MessageResult> list = new ArrayList<>(messages.length);
            for (NativeMessageResult result : messages) {
                if (result != null) {
                    list.add(result.toModel(rClient));
                }
            }
            return list;
        } else {
            return Collections.emptyList();
        }
    }

    public MessageResult toModel(long rClient) {
        MessageResult out = new MessageResult();
        out.setMessageUid(messageUid);
        // A missing message box stays null instead of being decoded.
        out.setMsgBox(msgBox == null ? null : msgBox.toModel(rClient));
        out.setCode(code);
        return out;
    }
}
