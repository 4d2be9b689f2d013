package ai.drasafen.imlib.model.group;

import ai.drasafen.imlib.model.CommonKvInfo;

/**
 * One extended group field: a key and its value.
 */
public class GroupExtraInfo extends CommonKvInfo {
}
