package dd;

/** Maps any value to Unit, for chains that only signal completion. */
public final class UnitMapper implements cn.h_2<Object, zn.m_2> {
    public static final UnitMapper INSTANCE = new UnitMapper();

    @Override
    public zn.m_2 apply(Object value) {
        return zn.m_2.a;
    }
}
