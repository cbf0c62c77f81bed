package shape;

import treatment.PathTreatment;

public final class EdgeTreatment extends PathTreatment {
    @Override
    public final void getEdgePath(PathBuilder shapePath, float angle, float interpolation) {
        // The line ends at (interpolation × angle, 0), since sin 90° is 1 and sin 0° is 0.
        // Interpolation 0.5 with angle 8 gives (4, 0).
        shapePath.start(interpolation * angle, 180.0f, 90.0f);
        double sin = Math.sin(Math.toRadians(90.0f));
        double d = (double) interpolation;
        float x = (float) (sin * d * ((double) angle));
        float y = (float) (Math.sin(Math.toRadians(0.0f)) * d * ((double) angle));
        shapePath.lineTo(x, y);
    }

    public EdgeTreatment() {
        super(0);
    }
}
