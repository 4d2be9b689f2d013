package ai.drasafen.chat;

public final class R {
    private R() {}
}
