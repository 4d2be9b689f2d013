/*
 * Carries one translation result: an identifier, an integer code, the result type and the
 * translation info.
 */
package ai.drasafen.imlib.model.translate;

public class TranslateItem {

    /**
     * Defaults to 0 until set, and this class gives the code no meaning of its own.
     */
    private int code;
    private String identifier;
    /**
     * Holds Message or CustomText, and it is null until set because no default is assigned here.
     */
    private TranslateResultType resultType;
    private TranslateInfo translateInfo;

    public int getCode() {
        return code;
    }

    public String getIdentifier() {
        return identifier;
    }

    public TranslateResultType getResultType() {
        return resultType;
    }

    public TranslateInfo getTranslateInfo() {
        return translateInfo;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setResultType(TranslateResultType resultType) {
        this.resultType = resultType;
    }

    public void setTranslateInfo(TranslateInfo translateInfo) {
        this.translateInfo = translateInfo;
    }
}
