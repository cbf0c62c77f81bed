package holder;

/** A holder of one codec string. */
public interface CodecHolder {
    String getCodecs();

    /**
     * A separate accessor from getCodecs; the interface ties no value between them.
     */
    String getCodecString();

    void setCodecs(String codecs);
}
