/*
 * Converts between the date text used with the FECHA column and a Fecha that holds year, month and
 * day as numbers.
 */
package Utils;

import DTO.Fecha;

public class Herramientas {

    public static Fecha convertirFecha(String fechaTexto){

        System.out.println("FECHA");
        System.out.println(fechaTexto);

        Fecha fecha = new Fecha();
        // 'YYYY-MM-DD', with or without the ' HH:MI:SS' that FECHA carries.
        String[] partes = fechaTexto.split(" ")[0].split("-");
        fecha.setAnio(Integer.parseInt(partes[0]));
        fecha.setMes(Integer.parseInt(partes[1]));
        fecha.setDia(Integer.parseInt(partes[2]));

        return fecha;
    }

    public static String fechaString(Fecha fecha){
        // Nothing is zero-padded, so month 3 and day 5 give "-3-5", and the time is always
        // midnight.
        return fecha.getAnio()+"-"+fecha.getMes()+"-"+fecha.getDia()+" 00:00:00";
    }
}
