package Utils;

import DTO.Fecha;

/**
 * Static conversion helpers between Fecha objects and date strings.
 */
public class Herramientas {

    public static Fecha convertirFecha(String Fecha1){

        System.out.println("FECHA");
        System.out.println(Fecha1);

        Fecha fecha = new Fecha();

        return fecha;
    }

    public static String fechaString(Fecha fecha){
        return fecha.getAnio()+"-"+fecha.getMes()+"-"+fecha.getMes()+" 00:00:00";
    }
}
