package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import com.amazon.device.ads.JSONUtils;

import org.json.JSONObject;

/**
 * Holds an ad placement together with an x and y position.
 */
public class AdPosition {

    /**
     * The placement of the ad.
     */
    private AdDimensions placement;

    /**
     * The horizontal position.
     */
    private int x;

    /**
     * The vertical position.
     */
    private int y;

    /**
     * Instantiates a new instance of AdPosition with an empty placement at 0, 0.
     */
    public AdPosition() {
        // The default placement is 0 by 0, so toJSONObject and equals work without a setPlacement
        // call.
        placement = new AdDimensions(0, 0);
        x = 0;
        y = 0;
    }

    /**
     * Creates a new instance of AdPosition.
     *
     * @param placement the placement of the ad.
     * @param x the horizontal position.
     * @param y the vertical position.
     */
    public AdPosition(final AdDimensions placement, final int x, final int y) {
        this.placement = placement;
        this.x = x;
        this.y = y;
    }

    /**
     * Gets the placement of the ad.
     *
     * @return the placement of the ad
     */
    public AdDimensions getPlacement() {
        return placement;
    }

    /**
     * Sets the placement of the ad.
     */
    public void setPlacement(final AdDimensions placement) {
        this.placement = placement;
    }

    /**
     * Gets the horizontal position.
     *
     * @return x position
     */
    public int getX() {
        return x;
    }

    /**
     * Sets the horizontal position.
     *
     * @param x position
     */
    public void setX(final int x) {
        this.x = x;
    }

    /**
     * Gets the vertical position.
     *
     * @return y position
     */
    public int getY() {
        return y;
    }

    /**
     * Sets the vertical position.
     *
     * @param y position
     */
    public void setY(final int y) {
        this.y = y;
    }

    public JSONObject toJSONObject() {
        // x and y are added to the placement's own JSON object, so a placement key named x or y is
        // overwritten. A null placement throws here.
        JSONObject jsonObject = placement.toJSONObject();
        JSONUtils.put(jsonObject, "x", x);
        JSONUtils.put(jsonObject, "y", y);
        return jsonObject;
    }

    @Override
    public boolean equals(final Object other) {
        // Equal only when placements are equal and x and y match. A null placement on this side
        // throws.
        if(other instanceof AdPosition) {
            AdPosition otherAdPosition = (AdPosition) other;
            return (this.placement.equals(otherAdPosition.placement) && this.x == otherAdPosition.x && this.y == otherAdPosition.y);
        }

        return false;
    }
}
