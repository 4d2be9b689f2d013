package ai.drasafen.imlib.model;

/**
 * Display data kept for a conversation: a name and a portrait.
 */
public class DataManagementInfo {
    private String name;
    private String portraitUri;

    public String getName() {
        return name;
    }

    public String getPortraitUri() {
        return portraitUri;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPortraitUri(String portraitUri) {
        this.portraitUri = portraitUri;
    }
}
