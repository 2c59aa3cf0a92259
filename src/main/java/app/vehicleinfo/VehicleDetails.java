/*
 * Value object of eleven vehicle attributes set once in the constructor. equals and hashCode both
 * cover every field, so equal instances hash alike. toString prints each value next to a short
 * label, in constructor order.
 */
package app.vehicleinfo;

import java.util.Objects;

import text.StringUtils;

import widgets.Dialogs;

public final class VehicleDetails extends Dialogs
{
    public final String model;
    public final String make;
    public final String plateNumber;
    public final String passengerCount;
    public final String options;
    public final String year;
    public final String label;
    public final boolean electric;
    public final boolean accessible;
    public final int doorCount;
    public final int seatCount;

    public VehicleDetails( String model, String make, String plateNumber, String passengerCount, String options,
        String year, String label, boolean electric, boolean accessible, int doorCount, int seatCount )
    {
        super(0);
        this.model = model;
        this.make = make;
        this.plateNumber = plateNumber;
        this.passengerCount = passengerCount;
        this.options = options;
        this.year = year;
        this.label = label;
        this.electric = electric;
        this.accessible = accessible;
        this.doorCount = doorCount;
        this.seatCount = seatCount;
    }

    @Override
    public final boolean equals( Object obj )
    {
        // A null or any object of another type fails instanceof and returns false. The primitives
        // are compared first, and Objects.equals treats two nulls as equal.
        if ( obj instanceof VehicleDetails )
        {
            VehicleDetails details = (VehicleDetails) obj;

            boolean result = this.electric == details.electric && this.accessible == details.accessible
                && this.doorCount == details.doorCount && this.seatCount == details.seatCount
                && Objects.equals(this.model, details.model) && Objects.equals(this.make, details.make)
                && Objects.equals(this.plateNumber, details.plateNumber)
                && Objects.equals(this.passengerCount, details.passengerCount)
                && Objects.equals(this.options, details.options) && Objects.equals(this.year, details.year)
                && Objects.equals(this.label, details.label);

           if ( result )
           {
               return true;
           }
        }

        return false;
    }

    @Override
    public final int hashCode()
    {
        // The same fields as equals, each folded in as result = (hash + result) * 31 in a fixed
        // order, so swapping two field values usually changes the hash. int overflow just wraps.
        int result = Boolean.hashCode(this.electric) * 31;
        result = (((Boolean.hashCode(this.accessible) + result) * 31 + this.doorCount) * 31 + this.seatCount) * 31;
        result = (Objects.hashCode(this.model) + result) * 31;
        result = (Objects.hashCode(this.make) + result) * 31;
        result = (Objects.hashCode(this.plateNumber) + result) * 31;
        result = (Objects.hashCode(this.passengerCount) + result) * 31;
        result = (Objects.hashCode(this.options) + result) * 31;
        result = (Objects.hashCode(this.year) + result) * 31;

        return Objects.hashCode(this.label) + result;
    }

    @Override
    public final String toString()
    {
        int i = 0;

        Object[] array = new Object[] { this.model, this.make, this.plateNumber, this.passengerCount, this.options, this.year, this.label, this.electric, this.accessible, this.doorCount, this.seatCount };

        StringBuilder str = new StringBuilder();

        StringUtils.appendHeader( VehicleDetails.class, str, "[" );

        // labels printed for the values above, in the same order
        String fields = "a;b;c;d;e;f;i;v;w;X;Y";

        // The split gives one label per entry of array, and the loop is bounded by the label
        // count, so labels and values pair by index.
        String[] strArr = fields.length() == 0 ? new String[0] : fields.split(";");

        while ( i < strArr.length )
        {
           str.append(strArr[i]).append("=").append(array[i]);

           // A separator follows every pair except the last, giving "a=..., b=..., Y=..." with no
           // trailing comma. Null strings print as "null".
           if ( i != strArr.length - 1 )
           {
               str.append(", ");
           }

           i++;
        }

        str.append("]");

        return str.toString();
    }
}
